// Stand-in for NetObjects Fusion's DDrawJava: a Java applet object on a page; it keeps what it is given.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class DDrawJava
{
  static String codeBase = "";  // the codebase that the host installed the component from

  int style, styleMode, stretch;
  String imageFile = "", pictureText = "", appletFileName = "";
  boolean usePictureText;
  final List<String> additionalFiles = new ArrayList<>();
  DRect rect = new DRect(0, 0, 0, 0);
  DLayout layout;
  final List<String[]> params = new ArrayList<>();  // name, type, value, in the order written

  public String getCodeBase()
  {
    return codeBase;
  }

  public void SetStyle(int style, int mode)
  {
    this.style = style;
    styleMode = mode;
  }

  public void setStretch(int stretch)
  {
    this.stretch = stretch;
  }

  public void setImageFile(String file)
  {
    imageFile = file;
  }

  public void setUsePictureText(boolean use)
  {
    usePictureText = use;
  }

  public void setPictureText(String text)
  {
    pictureText = text;
  }

  public void setAppletFileName(String file)
  {
    appletFileName = file;
  }

  public void AddAdditionalAppletFile(String file)
  {
    additionalFiles.add(file);
  }

  public void SetPositionRect(int left, int top, int right, int bottom)
  {
    rect = new DRect(left, top, right, bottom);
  }

  public void SetSize(int width, int height)
  {
    SetPositionRect(rect.left, rect.top, rect.left + width, rect.top + height);
  }

  public DRect getObjectRect()
  {
    return rect;
  }

  public DLayout getLayout()
  {
    return layout;
  }

  public void AddParam(String name, String type, String value)
  {
    params.add(new String[] {name, type, value});
  }

  public void ResetParams()
  {
    params.clear();
  }
}

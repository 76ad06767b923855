// Stand-in for NetObjects Fusion's DStyle: the site style's background and buttons.
package com.netobjects.nfc.api;

public class DStyle
{
  DSize buttonSize;  // null where the style sets none
  int backgroundStyle, backgroundColor, buttonTextAlign, buttonFontColor, buttonDownFontColor;
  String backgroundImage = "", buttonUpImage = "", buttonDownImage = "";
  DFont buttonFont;

  public DSize getButtonSize()
  {
    return buttonSize;
  }

  public int getBackgroundStyle()
  {
    return backgroundStyle;
  }

  public int getBackgroundColor()
  {
    return backgroundColor;
  }

  public String getBackgroundImage()
  {
    return backgroundImage;
  }

  public int getButtonTextAlign()
  {
    return buttonTextAlign;
  }

  public int getButtonFontColor()
  {
    return buttonFontColor;
  }

  public int getButtonDownFontColor()
  {
    return buttonDownFontColor;
  }

  public DFont getButtonFont()
  {
    return buttonFont;
  }

  public String getButtonUpImage()
  {
    return buttonUpImage;
  }

  public String getButtonDownImage()
  {
    return buttonDownImage;
  }
}

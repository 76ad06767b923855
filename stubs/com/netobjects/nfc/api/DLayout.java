// Stand-in for NetObjects Fusion's DLayout: a page of the site, its own background and the objects put on it.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class DLayout
{
  final DSite site;
  int backgroundStyle, backgroundColor;  // style 0: none of its own, 1: colour, 2: image
  String backgroundImage = "";
  final List<DDrawJava> objects = new ArrayList<>();

  public DLayout(DSite site)
  {
    this.site = site;
  }

  public DSite getSite()
  {
    return site;
  }

  public void AddObject(DDrawJava object)
  {
    objects.add(object);
    object.layout = this;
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
}

// Stand-in for NetObjects Fusion's DFont: a font's name, size and face.
package com.netobjects.nfc.api;

public class DFont
{
  final String name;
  final int point;
  final boolean bold, italic;

  public DFont(String name, int point, boolean bold, boolean italic)
  {
    this.name = name;
    this.point = point;
    this.bold = bold;
    this.italic = italic;
  }

  public String getName()
  {
    return name;
  }

  public int getPoint()
  {
    return point;
  }

  public boolean getBold()
  {
    return bold;
  }

  public boolean getItalic()
  {
    return italic;
  }
}

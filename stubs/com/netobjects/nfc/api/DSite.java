// Stand-in for NetObjects Fusion's DSite: the site, with its current style.
package com.netobjects.nfc.api;

public class DSite
{
  final DStyle style;

  public DSite(DStyle style)
  {
    this.style = style;
  }

  public DStyle getCurrentStyle()
  {
    return style;
  }
}

// Stand-in for NetObjects Fusion's DRect: a rectangle on a page.
package com.netobjects.nfc.api;

public class DRect
{
  final int left, top, right, bottom;

  public DRect(int left, int top, int right, int bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public int getLeft()
  {
    return left;
  }

  public int getTop()
  {
    return top;
  }

  public String toString()
  {
    return left + "," + top + "," + right + "," + bottom;
  }
}

// Stand-in for NetObjects Fusion's CStringArray: a list of strings that a component fills for the host.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class CStringArray
{
  final List<String> rows = new ArrayList<>();

  public void Set(String row)
  {
    rows.add(row);
  }
}

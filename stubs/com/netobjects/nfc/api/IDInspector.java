// Stand-in for NetObjects Fusion's IDInspector: the property inspector that the host hands to a component.
package com.netobjects.nfc.api;

public interface IDInspector
{
  // -1: the rows have changed; show them anew
  void OnPropertyChanged(int row);
}

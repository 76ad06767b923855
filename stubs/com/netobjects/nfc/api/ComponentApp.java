// Stand-in for NetObjects Fusion's component API: the base class of a component, whose handlers the host calls.
package com.netobjects.nfc.api;

public abstract class ComponentApp implements Cloneable
{
  public abstract String onInstall(DAssetManager assetManager, String codeBase);

  public abstract void onDrop(DLayout layout, DRect rect, int selected);

  public abstract void onInspect(CStringArray labels, CStringArray types);

  public abstract String PropertyListener(String label, String value, int mode, int set, IDInspector inspector);

  public abstract void onPublish(DAssetManager assetManager, int pubType);

  // called on the host's shallow copy of a placed component
  public abstract void onCopy();

  protected abstract void onFinalize();

  protected Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}

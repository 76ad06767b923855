// Stand-in for NetObjects Fusion's asset manager: the site's assets by id (from 1; 0 is "none"), each with its uses.
package com.netobjects.nfc.api;

import java.util.Map;
import java.util.TreeMap;

public class DAssetManager
{
  static class Asset
  {
    String type, name, location, target = "";
    int uses = 1;
  }

  final Map<Integer, Asset> assets = new TreeMap<>();
  int lastID = 0;

  public int AddAsset(String location, String type, String name)
  {
    Asset a = new Asset();
    a.location = location;
    a.type = type;
    a.name = name;
    assets.put(++lastID, a);
    return lastID;
  }

  public void CopyAsset(int id)
  {
    if (assets.containsKey(id))
      assets.get(id).uses++;
  }

  public void RemoveAsset(int id)
  {
    if (assets.containsKey(id) && --assets.get(id).uses == 0)
      assets.remove(id);
  }

  public String GetAssetName(int id)
  {
    return assets.containsKey(id) ? assets.get(id).name : "";
  }

  // a link stands where it was given; an image is published under assets/
  public String GetAssetRelativeLocation(int id, int pubType, int relative)
  {
    Asset a = assets.get(id);
    if (a == null)
      return "";
    if (a.type.equals("Link"))
      return a.location;
    return "assets/" + a.location.substring(Math.max(a.location.lastIndexOf('/'), a.location.lastIndexOf('\\')) + 1);
  }

  public String GetTargetFromLink(int id)
  {
    return assets.containsKey(id) ? assets.get(id).target : "";
  }
}

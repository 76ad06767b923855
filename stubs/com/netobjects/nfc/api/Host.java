// Stand-in for NetObjects Fusion, the host program: it loads a component by its class name, installs it on a site
// built from a settings file, and runs the component's jobs from commands typed one a line (see README.md).
package com.netobjects.nfc.api;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Host implements IDInspector
{
  record Placed(ComponentApp app, DDrawJava applet) {}

  final DAssetManager assets = new DAssetManager();
  final DLayout layout;
  final ComponentApp installed;
  final String name;
  final Deque<Placed> selected = new ArrayDeque<>();  // the selected component on top

  Host(String className, Properties site) throws ReflectiveOperationException
  {
    layout = page(site);
    Class<?> c = Class.forName(className);
    DDrawJava.codeBase = c.getProtectionDomain().getCodeSource().getLocation().toString();
    installed = (ComponentApp) c.getDeclaredConstructor().newInstance();
    name = installed.onInstall(assets, DDrawJava.codeBase);
  }

  // the page, its site and the site style, from the site's settings
  static DLayout page(Properties p)
  {
    DStyle s = new DStyle();
    if (!p.getProperty("style.buttonWidth", "").isEmpty())
      s.buttonSize = new DSize(number(p, "style.buttonWidth"), number(p, "style.buttonHeight"));
    s.backgroundStyle = number(p, "style.backgroundStyle");
    s.backgroundColor = number(p, "style.backgroundColor");
    s.backgroundImage = p.getProperty("style.backgroundImage", "");
    s.buttonTextAlign = number(p, "style.buttonTextAlign");
    s.buttonFontColor = number(p, "style.buttonFontColor");
    s.buttonDownFontColor = number(p, "style.buttonDownFontColor");
    s.buttonFont = new DFont(p.getProperty("style.buttonFont", ""), number(p, "style.buttonPoint"),
        Boolean.parseBoolean(p.getProperty("style.buttonBold")), Boolean.parseBoolean(p.getProperty("style.buttonItalic")));
    s.buttonUpImage = p.getProperty("style.buttonUpImage", "");
    s.buttonDownImage = p.getProperty("style.buttonDownImage", "");
    DLayout layout = new DLayout(new DSite(s));
    layout.backgroundStyle = number(p, "page.backgroundStyle");
    layout.backgroundColor = number(p, "page.backgroundColor");
    layout.backgroundImage = p.getProperty("page.backgroundImage", "");
    return layout;
  }

  static int number(Properties p, String key)
  {
    return Integer.decode(p.getProperty(key, "0").trim());
  }

  int link(String name, String location, String target)
  {
    int id = assets.AddAsset(location, "Link", name);
    assets.assets.get(id).target = target;
    return id;
  }

  Placed drop(int left, int top) throws CloneNotSupportedException
  {
    ComponentApp app = (ComponentApp) installed.clone();
    app.onDrop(layout, new DRect(left, top, left, top), 1);
    selected.push(new Placed(app, layout.objects.get(layout.objects.size() - 1)));
    return selected.peek();
  }

  // the duplicate of the selected component stands on the same applet object
  Placed copy() throws CloneNotSupportedException
  {
    ComponentApp app = (ComponentApp) selected.peek().app().clone();
    app.onCopy();
    selected.push(new Placed(app, selected.peek().applet()));
    return selected.peek();
  }

  void delete()
  {
    selected.pop().app().onFinalize();
  }

  public void OnPropertyChanged(int row)
  {
    if (row == -1)
      rows(selected.peek().app()).forEach(System.out::println);
  }

  // the inspector's rows: label [editor type]
  static List<String> rows(ComponentApp app)
  {
    CStringArray labels = new CStringArray(), types = new CStringArray();
    app.onInspect(labels, types);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < labels.rows.size(); i++)
      rows.add(labels.rows.get(i) + " [" + types.rows.get(i) + "]");
    return rows;
  }

  void show()
  {
    DDrawJava a = selected.peek().applet();
    System.out.println("applet " + a.appletFileName + " " + a.additionalFiles);
    System.out.println("picture " + a.imageFile + " \"" + a.pictureText + "\"");
    System.out.println("rect " + a.rect);
    for (String[] param : a.params)
      System.out.println(param[0] + "=" + param[2]);
  }

  void run(String line) throws CloneNotSupportedException
  {
    String command = line.split(" ")[0];
    String arg = line.substring(Math.min(line.length(), command.length() + 1));
    String[] args = arg.trim().split(" +");
    switch (command)
    {
      case "link" -> System.out.println(link(args[0], args[1], args.length > 2 ? args[2] : ""));
      case "drop" -> drop(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
      case "set" -> selected.peek().app().PropertyListener(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1), 0, 0, this);
      case "get" -> System.out.println(selected.peek().app().PropertyListener(arg, "", 1, 0, this));
      case "inspect" -> OnPropertyChanged(-1);
      case "show" -> show();
      case "publish" -> {
        selected.peek().app().onPublish(assets, Integer.parseInt(args[0]));
        show();
      }
      case "copy" -> copy();
      case "delete" -> delete();
      case "assets" -> {
        for (Map.Entry<Integer, DAssetManager.Asset> e : assets.assets.entrySet())
        {
          DAssetManager.Asset a = e.getValue();
          System.out.println(e.getKey() + " " + a.type + " \"" + a.name + "\" " + a.location + " \"" + a.target + "\" uses " + a.uses);
        }
      }
      default -> System.out.println("commands: link NAME LOCATION [TARGET], drop LEFT TOP, set LABEL=VALUE, get LABEL, inspect, show, publish TYPE, copy, delete, assets");
    }
  }

  // java com.netobjects.nfc.api.Host COMPONENT_CLASS SITE_SETTINGS, then commands on standard input
  public static void main(String[] args) throws Exception
  {
    Properties site = new Properties();
    try (Reader r = new FileReader(args[1]))
    {
      site.load(r);
    }
    Host host = new Host(args[0], site);
    System.out.println(host.name);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
    {
      if (line.isBlank())
        continue;
      try
      {
        host.run(line);
      }
      catch (RuntimeException e)
      {
        System.out.println("error: " + e);
      }
    }
  }
}

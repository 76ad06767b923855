// The jobs of MeldaZo.MeldaZo_2 (shared/JOBS.md), run on a site that the host stand-in builds from stubs/site.properties.
// In the host's package: like the host, the tests read what the component leaves in the stand-in's objects.
package com.netobjects.nfc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.Test;

public class DynaButtonsTest
{
  /**
   * Starts with four spaces, like the sub-button rows the inspector lists, because a label is
   * matched exactly as written.
   */
  static final String SUB_BUTTON_1_1 = "    Sub Button 1,1";

  // the host on stubs/site.properties, with each "key=value" of changes in place of the file's
  static Host host(String... changes) throws Exception
  {
    // A fresh Properties for each call, so one test's changes never reach another test's site.
    Properties site = new Properties();
    try (Reader r = new FileReader("stubs/site.properties"))
    {
      site.load(r);
    }
    // Each change is split at its first '='. "style.buttonWidth=" therefore sets an empty value,
    // which Host.page reads as a style with no button size. A change with no '=' makes indexOf
    // give -1, so substring throws.
    for (String change : changes)
      site.setProperty(change.substring(0, change.indexOf('=')), change.substring(change.indexOf('=') + 1));
    return new Host("MeldaZo.MeldaZo_2", site);
  }

  static void set(Host.Placed c, String label, Object value)
  {
    // Mode 0 writes the value. Counts, set indices and link asset ids all go through toString. No
    // inspector is passed here; the sub-button test passes one to see the refresh.
    c.app().PropertyListener(label, value.toString(), 0, 0, null);
  }

  static String get(Host.Placed c, String label)
  {
    // Mode 1 reads the row's current value; the value argument is left empty.
    return c.app().PropertyListener(label, "", 1, 0, null);
  }

  static String param(Host.Placed c, String name)
  {
    // Params are kept in the order they were written. The first one with the name wins, and its
    // value sits at index 2.
    for (String[] p : c.applet().params)
      if (p[0].equals(name))
        return p[2];
    return null;
  }

  static int uses(Host host, String location)
  {
    // Sums the uses over every asset with that location, since one location may be held under
    // several ids.
    return host.assets.assets.values().stream().filter(a -> a.location.equals(location)).mapToInt(a -> a.uses).sum();
  }

  @Test
  public void installGivesTheComponentName() throws Exception
  {
    assertEquals("DynaButtons", host().name);
  }

  @Test
  public void dropPutsOneHorizontalButtonSizedFromTheStyle() throws Exception
  {
    Host host = host();
    Host.Placed c = host.drop(10, 20);
    // Static, and set by each Host constructor from the component class's code source. File names
    // are appended to it directly, which is why it must end in "/".
    String cb = DDrawJava.codeBase;
    assertTrue(cb.endsWith("/"));
    assertEquals(cb + "DynaButtons.class", c.applet().appletFileName);
    assertEquals(List.of(cb + "DynaButtonsDeploy.jar"), c.applet().additionalFiles);
    assertEquals(cb + "DYNBUTTON.gif", c.applet().imageFile);
    assertSame(host.layout, c.applet().getLayout());
    // The drop corner is 10,20. One horizontal button makes the rect 120 wide and 30 high.
    assertEquals("10,20,130,50", c.applet().rect.toString());
    assertEquals("Horizontal", param(c, "Orientation"));
    // Buttons count from 0 in the params but from 1 in the inspector. A button with no link yet
    // gets the text " ".
    assertEquals(" ", param(c, "ButtonText0"));
    assertEquals("Arial", param(c, "ButtonFont"));
    assertEquals("True", param(c, "Bold"));
    // An unset face is left out rather than written as "False".
    assertNull(param(c, "Italic"));

    // With no button size in the style, the button comes out 100 by 35.
    assertEquals("0,0,100,35", host("style.buttonWidth=").drop(0, 0).applet().rect.toString());
  }

  @Test
  public void siteLookTakesThePagesOwnBackgroundFirst() throws Exception
  {
    // Style 1 is a colour of the page's own. Integer.decode reads 0x123456 as 1193046, which is
    // what BackgroundColor should carry.
    Host host = host("page.backgroundStyle=1", "page.backgroundColor=0x123456");
    Host.Placed c = host.drop(0, 0);
    assertEquals("1193046", param(c, "BackgroundColor"));
    assertNull(param(c, "BackgroundImage"));
    // The style's background image is not taken as an asset while the page has its own colour.
    assertEquals(0, uses(host, "images/paper.jpg"));
  }

  @Test
  public void siteLookPublishesTheStylesBackgroundAndTransparentButtons() throws Exception
  {
    // Empty up and down images in the style lead to the transparent button image.
    Host host = host("style.buttonUpImage=", "style.buttonDownImage=");
    Host.Placed c = host.drop(0, 0);
    c.app().onPublish(host.assets, 1);
    assertEquals(1, uses(host, "images/paper.jpg"));
    assertEquals("assets/paper.jpg", param(c, "BackgroundImage"));
    // transButton.gif is counted twice, once for the button image and once for the highlight. Both
    // are published under assets/ by their last path part.
    assertEquals(2, uses(host, DDrawJava.codeBase + "transButton.gif"));
    assertEquals("assets/transButton.gif", param(c, "ButtonImage"));
    assertEquals("assets/transButton.gif", param(c, "HighliteImage"));
  }

  @Test
  public void inspectListsEachButtonsRows() throws Exception
  {
    Host.Placed c = host().drop(0, 0);
    set(c, "Number of Buttons", 2);
    set(c, "Use Sub Buttons 2", 0);
    // Button 2 has sub buttons, so its row turns from Link to String and its sub-button rows
    // follow it. Button 1 keeps only its Link and Set rows.
    assertEquals(List.of("Orientation [Set(Horizontal,Vertical)]", "Number of Buttons [Collection]",
        "Button 1 [Link]", "Use Sub Buttons 1 [Set(Yes,No)]",
        "Button 2 [String]", "Use Sub Buttons 2 [Set(Yes,No)]", "Number of Sub Buttons 2 [Collection]",
        "    Sub Button 2,1 [Link]"), Host.rows(c.app()));
  }

  @Test
  public void editNumberOfButtonsKeepsBetweenOneAndTwenty() throws Exception
  {
    Host host = host();
    // link gives back the new asset id, and that id is what a Link row takes.
    int home = host.link("Home", "index.html", "");
    Host.Placed c = host.drop(0, 0);
    set(c, "Number of Buttons", 3);
    set(c, "Button 2", home);
    assertEquals("Home", param(c, "ButtonText1"));
    // Three buttons of 120 each make a row 360 wide.
    assertEquals("0,0,360,30", c.applet().rect.toString());
    set(c, "Number of Buttons", 0);
    // 0 is refused and the count stays 3, while 25 is cut down to 20.
    assertEquals("3", get(c, "Number of Buttons"));
    set(c, "Number of Buttons", 25);
    assertEquals("20", get(c, "Number of Buttons"));
  }

  @Test
  public void editVerticalWithSubButtonsIsTwoButtonsWide() throws Exception
  {
    Host.Placed c = host().drop(0, 0);
    set(c, "Orientation", 1);
    set(c, "Number of Buttons", 2);
    assertEquals("Vertical", param(c, "Orientation"));
    // Two buttons stacked vertically make a rect 120 wide and 60 high.
    assertEquals("0,0,120,60", c.applet().rect.toString());
    set(c, "Use Sub Buttons 1", 0);
    set(c, "Number of Sub Buttons 1", 3);
    // With three sub buttons on button 1, the rect becomes two buttons (240) wide and 120 high.
    assertEquals("0,0,240,120", c.applet().rect.toString());
    set(c, "Number of Sub Buttons 1", 25);
    assertEquals("20", get(c, "Number of Sub Buttons 1"));
  }

  @Test
  public void editSubButtonsRefreshesTheInspectorAndLinksEachSubButton() throws Exception
  {
    Host host = host();
    int news = host.link("News", "news.html", "_blank");
    Host.Placed c = host.drop(0, 0);
    List<Integer> told = new ArrayList<>();
    // Called directly with a recording inspector: turning sub buttons on must ask exactly once for
    // the rows to be shown anew (-1).
    c.app().PropertyListener("Use Sub Buttons 1", "0", 0, 0, told::add);
    assertEquals(List.of(-1), told);
    set(c, "Button 1", "More");
    set(c, SUB_BUTTON_1_1, news);
    assertEquals("More", param(c, "ButtonText0"));
    // Sub buttons are named by button, then sub index, both from 0.
    assertEquals("News", param(c, "ButtonText0_0"));
    // Before publishing, the sub button's target is still empty. URL and target come from the link
    // asset only at publish.
    assertEquals("", param(c, "Target0_0"));
    c.app().onPublish(host.assets, 1);
    assertEquals("news.html", param(c, "URL0_0"));
    assertEquals("_blank", param(c, "Target0_0"));
  }

  @Test
  public void readGivesEachRowsValue() throws Exception
  {
    Host host = host();
    int home = host.link("Home", "index.html", "");
    Host.Placed c = host.drop(0, 0);
    set(c, "Button 1", home);
    // A fresh drop reads Horizontal (0), one button, and sub buttons off ("1", No).
    assertEquals("0", get(c, "Orientation"));
    assertEquals("1", get(c, "Number of Buttons"));
    // While a button is a link, its row reads back the asset id.
    assertEquals("" + home, get(c, "Button 1"));
    assertEquals("1", get(c, "Use Sub Buttons 1"));
    set(c, "Use Sub Buttons 1", 0);
    set(c, "Button 1", "More");
    set(c, SUB_BUTTON_1_1, home);
    assertEquals("More", get(c, "Button 1"));
    assertEquals("0", get(c, "Use Sub Buttons 1"));
    assertEquals("1", get(c, "Number of Sub Buttons 1"));
    assertEquals("" + home, get(c, SUB_BUTTON_1_1));
    // A button beyond the count reads as empty.
    assertEquals("", get(c, "Button 2"));
  }

  @Test
  public void publishWritesEachButtonsUrlAndTargetAndThePosition() throws Exception
  {
    Host host = host();
    int home = host.link("Home", "index.html", "main");
    Host.Placed c = host.drop(10, 20);
    set(c, "Button 1", home);
    c.app().onPublish(host.assets, 1);
    assertEquals("index.html", param(c, "URL0"));
    assertEquals("main", param(c, "Target0"));
    assertEquals("assets/up.gif", param(c, "ButtonImage"));
    assertEquals("assets/down.gif", param(c, "HighliteImage"));
    assertEquals("10", param(c, "X Position"));
    // The test pins Y Position at 27, not at the drop top of 20, while X stays at the drop left of
    // 10.
    assertEquals("27", param(c, "Y Position"));
  }

  @Test
  public void copyHasItsOwnButtonsAndCountsItsAssetsOnceMore() throws Exception
  {
    Host host = host();
    int home = host.link("Home", "index.html", "");
    int news = host.link("News", "news.html", "");
    Host.Placed original = host.drop(0, 0);
    set(original, "Button 1", home);
    Host.Placed copy = host.copy();
    // Linking does not add a use, since home starts with 1 from Host.link. The copy's onCopy must
    // raise every asset the component holds to 2.
    assertEquals(2, uses(host, "index.html"));
    assertEquals(2, uses(host, "images/up.gif"));
    assertEquals(2, uses(host, "images/down.gif"));
    assertEquals(2, uses(host, "images/paper.jpg"));
    set(copy, "Button 1", news);
    // Host.copy clones shallowly and shares the applet, so this checks that the copy's button data
    // is its own.
    assertEquals("" + home, get(original, "Button 1"));
  }

  @Test
  public void deleteGivesBackEveryAssetUsed() throws Exception
  {
    Host host = host();
    int home = host.link("Home", "index.html", "");
    int news = host.link("News", "news.html", "");
    Host.Placed c = host.drop(0, 0);
    set(c, "Button 1", home);
    set(c, "Number of Buttons", 2);
    set(c, "Use Sub Buttons 2", 0);
    set(c, "    Sub Button 2,1", news);
    // The copy is pushed on top of the selection, so the first delete removes the copy and the
    // second removes the original.
    host.copy();
    host.delete();
    assertEquals(1, uses(host, "index.html"));
    assertEquals(1, uses(host, "images/up.gif"));
    host.delete();
    // The links' own first use from Host.link is given back too, so no asset is left.
    assertTrue(host.assets.assets.isEmpty());
  }
}

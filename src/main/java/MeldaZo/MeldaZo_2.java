/*
 * A design-time component that places a Java applet object on a page layout and keeps a chain of
 * buttons, where each button may carry its own chain of sub-buttons, and turns that state plus the
 * site's button style into applet parameters. onInstall stores the asset manager, and onDrop
 * creates the applet object and the button chain, so both must run before the other handlers.
 * PropertyListener reads and writes the inspector rows that onInspect lists, resizing the applet
 * and rebuilding parameters after each write. onPublish refreshes style assets, link URLs and
 * parameters for a publish type, while onCopy and onFinalize duplicate or release the assets the
 * buttons and style refer to. Every chain starts with a head node that holds no button, so real
 * entries begin at getNext().
 */
package MeldaZo;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import com.netobjects.nfc.api.IDInspector;

import java.util.ResourceBundle;

public class MeldaZo_2 extends ComponentApp
{
  /**
   * 0 means the layout takes its background from the site style; after updateSiteLook, 1 selects
   * backgroundColor and 2 selects backgroundImage.
   */
  int	backgroundStyle		= 0;
  DAssetManager assMan		= null;
  /**
   * Asset ids from the asset manager for the up, down and background images; RemoveAssets and
   * onCopy treat an id of 0 as no asset.
   */
  int	upID			= 0;
  int	downID			= 0;
  int 	backID 			= 0;
  String Orientation        = "";
  String ButtonImage        = "";
  String HighliteImage      = "";
  /**
   * Values actually sent to the applet; onPublish fills them from ButtonImage, HighliteImage and
   * backgroundImage.
   */
  String paramButtonImage   = "";
  String paramHighliteImage = "";
  int	 backgroundColor	= 0;
  String backgroundImage 	= "";
  String paramBackgroundImage 	= ""; 
  int textJustification 	= 0;
  int textAlignment 		= 0;
  int fontColor 			= 0;
  int highliteFontColor 	= 0;
  String buttonFont 		= "";
  boolean italic 			= false;
  boolean bold 				= false;
  int fontSize 				= 0;
  /**
   * Head node of the top-level chain; countButtons, modifyNumButtons and every loop here skip it.
   */
  ButtonObject buttonList 	= null;
  DDrawJava theJavaApplet 		= null;
  String compImage 			= "";
  /**
   * Width and height of one button cell in pixels, taken from the site's button size;
   * modifyImageSize multiplies them by the cell counts.
   */
  int imgX					= 0;
  int imgY					= 0;
  /**
   * Prefix of every sub-button label; onInspect and PropertyListener build the same labels with
   * it, so both must keep using it.
   */
  String indent				= "    ";
  /**
   * Applet code base, set only by onDrop when a new applet object is made; updateSiteLook uses it
   * for the fallback button image.
   */
  String cb;
  
  void checkList(ButtonObject list) {}
  
  protected void CopyOneAsset(String assetID)
  {
    // The id string must be a base-10 number or parseInt throws NumberFormatException; an id of 0
    // stands for no asset and is not copied.
    int oldID = Integer.parseInt(assetID,10);
    if(oldID != 0)
      assMan.CopyAsset(oldID);
  }
  
  /**
   * Counts the nodes after the head, so for head, A, B it returns 2; the list passed in must not
   * be null.
   */
  private int countButtons(ButtonObject list)
  {
    int i = 0;
    list = list.getNext();
    while(list != null) 
    {
      i++;
      list = list.getNext();
    }
    return i;
  }
  
  private void debug(String s) {}
   
  /**
   * Sets the applet size to a grid of button cells: top buttons run along one axis and the longest
   * sub-button chain extends the other.
   */
  private void modifyImageSize()
  {
    //adjust the picture size
    int x = 0;
    int y = 0;
    ButtonObject list = buttonList.getNext();
    if(Orientation.equals(ResourceBundle.getBundle("MeldaZo").getString("Horizontal"))) 
    {
      // Horizontal case: x is the number of top buttons, y is at least 1 and grows to sub-count
      // plus one; three buttons where one has two sub-buttons give x 3, y 3.
      x = countButtons(buttonList);
      while(list != null) 
      {
        if(y == 0)
           y = 1;
        if(list.getSubButtonsExist() == true) 
        {
          int i = countButtons(list.getSubButtons()) +1;
          if(i > y)
            y = i;
        }
        list = list.getNext();
      }
    } 
    else 
    {
      // Vertical case: sub-buttons of the button in row r reach down to row r plus their count,
      // and they sit in a second column.
      y = countButtons(buttonList);
      int row = 1;
      while(list != null) 
      {
        if(x == 0)
          x = 1;
        if(list.getSubButtonsExist() == true) 
        {
          x = 2;
          // Example: three buttons with two sub-buttons on the third (row 3) give y = max(3, 2 +
          // 3) = 5 and x = 2.
          int i = countButtons(list.getSubButtons()) + row;
          if(i > y)
           y = i;
        }
        list = list.getNext();
        row++;
      }
    }
    // With an empty chain x and y both stay 0, so the applet is sized 0 by 0.
    theJavaApplet.SetSize(x*imgX, y*imgY);
  }

    
  /**
   * Trims or lengthens the chain after the head so it holds newSize nodes, keeping existing nodes
   * and their data.
   */
  private void modifyNumButtons(int newSize, ButtonObject list)
  {
    ///////////////////////////////////////////////////////
    // Delete the extra items, if need be
    // - OR -
    // add in new items
    ///////////////////////////////////////////////////////
    int oldSize = countButtons(list);
    int i = 0;
    // Shrink: from old 5 to new 2, two steps land on the second button and its link is cut; with
    // newSize 0 or less no step is taken and the cut is made at the head, emptying the chain.
    if(newSize < oldSize)
    {
      for(; i<newSize; i++)
        list = list.getNext();
      list.setNext(null);
    } 
    else if(newSize > oldSize) 
    {
      // Grow: walks newSize steps, appending a fresh node only where the chain ends, so the first
      // oldSize nodes are reused.
      for(; i<newSize; i++) 
      {
        if(list.getNext() == null)
          list.setNext(new ButtonObject());
        list = list.getNext();
      }
    }
  }

  /**
   * Makes the copy independent: fresh String instances, duplicated assets, and a new chain whose
   * nodes are not shared with the original.
   */
  public void onCopy()
  {
    debug("in onCopy()");
    Orientation   = new String(Orientation);
    ButtonImage   = new String(ButtonImage);
    HighliteImage = new String(HighliteImage);
    paramButtonImage   = new String(paramButtonImage);
    paramHighliteImage = new String(paramHighliteImage);
    backgroundImage  = new String(backgroundImage);
    buttonFont       = new String(buttonFont);
    compImage  		 = new String(compImage);
    indent      = new String(indent);
    
    // Style images are duplicated in the asset manager so that removing this copy's assets leaves
    // the original's in place.
    assMan.CopyAsset(upID);
    assMan.CopyAsset(downID);
    if(backID != 0)
      assMan.CopyAsset(backID);

    // New head node; the finished chain replaces buttonList only at the end, after the whole walk.
    ButtonObject head = new ButtonObject();
    ButtonObject newList = head;
    
    int i = 1;
    debug("<copy> length of original: " + countButtons(buttonList));
    ButtonObject oldList = buttonList.getNext();
    debug("about to copy list");
    while (oldList != null)
    {
      debug("in copy list");
      newList.setNext(new ButtonObject());
      newList = newList.getNext();
      // Each button's asset is duplicated before its id is copied; the id must parse as a base-10
      // number.
      CopyOneAsset(oldList.getID());
      newList.setID(oldList.getID());
      newList.setText(oldList.getText());
      newList.setURL(oldList.getURL());
      debug("copied: " + i);
      
      if(oldList.getSubButtonsExist())    //has sublist
      {
        newList.setSubButtonsExist(true);
        ButtonObject oldSubList = oldList.getSubButtons().getNext();
        // The new node's own sub-chain is used directly as the head for copied sub-buttons, so a
        // fresh ButtonObject must supply a non-null one.
        ButtonObject newSubList = newList.getSubButtons();
        
        while (oldSubList != null)
        {
          newSubList.setNext(new ButtonObject());
          newSubList = newSubList.getNext();
          CopyOneAsset(oldSubList.getID());
          newSubList.setID(oldSubList.getID());
          newSubList.setText(oldSubList.getText());
          newSubList.setURL(oldSubList.getURL());
          oldSubList = oldSubList.getNext();
        }
      }
      oldList = oldList.getNext();
      i++;
    }
    buttonList = head;
  }

  
  /**
   * selected 1 builds a new applet object and button chain; every other value reuses the existing
   * theJavaApplet, which must already be set.
   */
  public void onDrop(DLayout layout, DRect rect, int selected)
  {
      if(selected == 1) 
      {
        theJavaApplet = new DDrawJava();
        cb = theJavaApplet.getCodeBase();
        compImage = cb + "DYNBUTTON.gif";
        
        theJavaApplet.SetStyle(1, 1);
        theJavaApplet.setStretch(2);
        
        // Head plus one empty node, so a newly dropped component starts with one button.
        buttonList = new ButtonObject();
        buttonList.setNext(new ButtonObject());
        theJavaApplet.setImageFile(compImage);
        theJavaApplet.setUsePictureText(true);
        theJavaApplet.setPictureText(ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
        
        // Initial size comes from the site style's button size, or 100 by 35 when the style gives
        // none; the rectangle runs from the drop point to that offset.
        DSize size = layout.getSite().getCurrentStyle().getButtonSize();
        int width = 0;
        int height =0;
        if (size != null)
        {
          width = size.getWidth();
          height = size.getHeight();
        }
        else
        {
          width = 100;
          height = 35;
        }
        theJavaApplet.SetPositionRect(rect.getLeft(),rect.getTop(),rect.getLeft()+width,rect.getTop()+height);
        Orientation = ResourceBundle.getBundle("MeldaZo").getString("Horizontal");
        theJavaApplet.setAppletFileName(cb + "DynaButtons.class");
        theJavaApplet.AddAdditionalAppletFile(cb + "DynaButtonsDeploy.jar");
        layout.AddObject(theJavaApplet);
      }
      // For selected 3 and 4 the style and parameters are left as they are; otherwise the site
      // look is reread and parameters rebuilt.
      if ((selected != 3)&&(selected != 4))
      {
        updateSiteLook(0);
        SetPropertyValues();
      }
  }
  
  /**
   * Releases the style image assets, then the asset each button and sub-button points to, walking
   * both chain levels past their heads.
   */
  protected void onFinalize()
  {
    RemoveAssets();
    ButtonObject oldList = buttonList.getNext();
    while (oldList != null)
    {
      RemoveOneAsset(oldList.getID());
      if(oldList.getSubButtonsExist())    //has sublist
      {
        ButtonObject oldSubList = oldList.getSubButtons().getNext();      
        while (oldSubList != null)
        {     
          RemoveOneAsset(oldSubList.getID());
          oldSubList = oldSubList.getNext();
        }
      }
      oldList = oldList.getNext();
    }
  }

  // Lists the inspector properties: a label and its editor type for each entry.
  public void onInspect(CStringArray labels, CStringArray values)
  {    
    labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Orientation"));
    values.Set("Set("+ResourceBundle.getBundle("MeldaZo").getString("Orientation_List")+")");
    
    labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"));
    values.Set("Collection");
    
    // Buttons are numbered from 1, sub-buttons as "i,j"; these labels must match the strings
    // PropertyListener compares, for example indent + Sub_Button + " 2,3" for the third sub-button
    // of the second button.
    ButtonObject oldList = buttonList.getNext();
    int i = 1;
    while (oldList != null)
    {
      // A button with sub-buttons is edited as plain caption text and gets a count row and one
      // link row per sub-button; a button without them is edited as a link.
      if(oldList.getSubButtonsExist()) 
      {
        labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Button") + " " + i);
        values.Set("String");
        
        // Index 0 of this set means sub-buttons are on, as PropertyListener reads it.
        labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons") + " " + i);
        values.Set("Set(" + ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Button_List")+ ")");
        
        labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons")+ " " + i);
        values.Set("Collection");
        
        ButtonObject oldSubList = oldList.getSubButtons().getNext();      
        int j = 1;
        while (oldSubList != null) 
        {     
          labels.Set(indent + ResourceBundle.getBundle("MeldaZo").getString("Sub_Button") + " " + i + "," + j);
          values.Set("Link");
          oldSubList = oldSubList.getNext();
          j++;
        }
      } 
      else 
      {
        labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Button") + " " + i);
        values.Set("Link");
        
        labels.Set(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons") + " " + i);
        values.Set("Set(" + ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Button_List")+ ")");        
      }
      oldList = oldList.getNext();
      i++;
    }  
  }


  
  
  /**
   * Keeps the asset manager for every later asset call and returns the component's display name.
   */
  public String onInstall(DAssetManager am, String codeBase)
  {
    assMan = am;
    compImage = codeBase + "DYNBUTTON.gif";
    return(ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
    
  }


  public void onPublish(DAssetManager am, int pubType)
  {
    // Style assets and link locations are recomputed for this publish type, since relative
    // locations depend on it.
    updateSiteLook(pubType);
    setAllUrls(pubType);
    	
    if (pubType == 1)
    {
      paramButtonImage   = ButtonImage;
      paramHighliteImage = HighliteImage;
      paramBackgroundImage = backgroundImage;
    } 
    else 
    {
      paramButtonImage   = ButtonImage;
      paramHighliteImage = HighliteImage;
      paramBackgroundImage = backgroundImage;
    }
      
    // The position parameters are added after SetPropertyValues, which begins with ResetParams.
    SetPropertyValues();
    DRect rect = theJavaApplet.getObjectRect();
    theJavaApplet.AddParam("X Position", "String",Integer.toString(rect.getLeft()));
    theJavaApplet.AddParam("Y Position", "String",Integer.toString(rect.getTop()+7));
  }

  
  /**
   * mode 1 returns the current value for the row resId; any other mode stores values into the row,
   * rebuilds parameters and returns an empty string.
   */
  public String PropertyListener(String resId, String values, int mode, int set, IDInspector inspector)
  {    
    if (mode != 1) {
      // Orientation set index 0 selects Horizontal and any other value Vertical; the applet is
      // then resized to the new grid.
      if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Orientation"))) {
        if(values.equals("0"))
          Orientation = ResourceBundle.getBundle("MeldaZo").getString("Horizontal");
        else
          Orientation = ResourceBundle.getBundle("MeldaZo").getString("Vertical");
        debug("\r\nrandom:");
        checkList(buttonList);
        modifyImageSize();
      } else if (resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"))) {
        // Non-numeric input throws NumberFormatException; 0 or less is ignored and counts over 20
        // become 20, so "25" yields 20 buttons.
        int j = Integer.parseInt(values,10);
        if(j > 0)
        {
          if (j > 20)
            j = 20;
          modifyNumButtons(j, buttonList);
          modifyImageSize();
        }
      } else {
        ButtonObject buttonOj = buttonList.getNext();
        int id = 1;
        while(buttonOj != null) {
           // The walk tries each button's rows in turn and keeps going after a match, so the last
           // matching label wins.
           if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Button") + " " + id)) {
             // With sub-buttons the value is caption text; without them it is an asset id, and the
             // caption becomes that asset's name.
             if(buttonOj.getSubButtonsExist()) {
               buttonOj.setText(values);
             } else {
               buttonOj.setID(values);
               int j = Integer.parseInt(values,10);
               buttonOj.setText(assMan.GetAssetName(j));
             }
           } else if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons") + " " + id)) {
             // "0" turns sub-buttons on; the inspector is notified because the rows onInspect
             // lists depend on this flag.
             if(values.equals("0")) {
               buttonOj.setSubButtonsExist(true);
               if(inspector != null)
                 inspector.OnPropertyChanged(-1);
             } else {
               buttonOj.setSubButtonsExist(false);
               if(inspector != null)
                 inspector.OnPropertyChanged(-1);
             }
             modifyImageSize();
           } else if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons") + " " + id)) {
             // No lower bound here: 0 or a negative count empties the sub-chain through
             // modifyNumButtons; counts over 20 become 20.
             int j = Integer.parseInt(values,10);
             if (j > 20)
               j = 20;
             modifyNumButtons(j,buttonOj.getSubButtons());
             modifyImageSize();
           } else {//Since sublist, list of items needs to be compared. 
             // Sub-button labels carry both indices, so each sub-button of the current button is
             // compared with indent + Sub_Button + " id,subid".
             ButtonObject openList = buttonOj.getSubButtons().getNext();
             int subid = 1;
             while(openList != null) {
               if(resId.equals(indent + ResourceBundle.getBundle("MeldaZo").getString("Sub_Button") + " " + id + "," + subid)) {
                 openList.setID(values);
                 int j = Integer.parseInt(values,10);
                 openList.setText(assMan.GetAssetName(j));
               } 
               openList = openList.getNext();
               subid++;
             }
           }
           buttonOj = buttonOj.getNext();
           id++;
        }
      }
      SetPropertyValues();
    } 
    else
    {
      // Read path mirrors the write path: Orientation returns "0" for Horizontal and "1"
      // otherwise.
      if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Orientation"))) {
        if(Orientation.equals(ResourceBundle.getBundle("MeldaZo").getString("Horizontal")))
          return("0"); 
        else
          return("1");
      }
      if (resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Number_of_Buttons"))) {
        return(Integer.toString(countButtons(buttonList)));
      }
      ButtonObject buttonOj = buttonList.getNext();
      int id = 1;
      while(buttonOj != null) {
         if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Button") + " " + id)) {
           // Returns the caption for a button with sub-buttons and the asset id otherwise,
           // matching what the write path stores.
           if(buttonOj.getSubButtonsExist()) {           // DEPENDS ON CHECK BOX
             return buttonOj.getText();
           } else {
             return buttonOj.getID();
           }
         } else if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Use_Sub_Buttons") + " " + id)) {
           if(buttonOj.getSubButtonsExist()) {           // DEPENDS ON CHECK BOX
             return "0";
           } else {
             return "1";
           }
         } else if(resId.equals(ResourceBundle.getBundle("MeldaZo").getString("Number_Sub_Buttons") + " " + id)) {
           return Integer.toString(countButtons(buttonOj.getSubButtons()));
         } else {
            ButtonObject openList = buttonOj.getSubButtons().getNext();
            int subid = 1;
            while(openList != null) {
              if(resId.equals(indent + ResourceBundle.getBundle("MeldaZo").getString("Sub_Button") + " " + id + "," + subid)) {
                return openList.getID();
              } 
              openList = openList.getNext();
              subid++;
            }
         }
         buttonOj = buttonOj.getNext();
         id++;
      }
    }
    // Reached after any write and for a read whose resId matches no row.
    return("");
  }
  
  protected void RemoveAssets()
  {
     // The up and down images are added together in updateSiteLook, so one non-zero check covers
     // both.
     if(upID != 0)
     {
          assMan.RemoveAsset(upID);
          assMan.RemoveAsset(downID);
     }
     if(backID != 0)
           assMan.RemoveAsset(backID);
  }

  protected void RemoveOneAsset(String assetID)
  {
    int oldID = Integer.parseInt(assetID,10);
    if(oldID != 0)
      assMan.RemoveAsset(oldID);
  }
  
  /**
   * Resolves each button's and sub-button's asset id to a location relative to the publish type
   * and to the link's target; every id must parse as a base-10 number.
   */
  private void setAllUrls(int pubType)
  {
    ButtonObject oldList = buttonList.getNext();
    
    while (oldList != null)
    {
      int id = Integer.parseInt(oldList.getID(), 10);
      String location = assMan.GetAssetRelativeLocation(id,pubType,1);
      String target = assMan.GetTargetFromLink(id);
      oldList.setURL(location);
      oldList.setTarget(target);
      if(oldList.getSubButtonsExist())    //has sublist
      {
        ButtonObject oldSubList = oldList.getSubButtons().getNext();      
        while (oldSubList != null)
        {     
          int id2 = Integer.parseInt(oldSubList.getID(), 10);
          String location2 = assMan.GetAssetRelativeLocation(id2,pubType,1);
          String target2 = assMan.GetTargetFromLink(id2);
          oldSubList.setURL(location2);
          oldSubList.setTarget(target2);
          oldSubList = oldSubList.getNext();
        }
      }
      oldList = oldList.getNext();
    }
  }

  /**
   * Clears and rebuilds all applet parameters from the current fields and button chain; top
   * buttons are numbered from 0 here, not from 1 as in the inspector.
   */
  void SetPropertyValues()
  {
    theJavaApplet.ResetParams();
    if(Orientation.equals(ResourceBundle.getBundle("MeldaZo").getString("Vertical")))
    {
      theJavaApplet.AddParam("Orientation", "String", "Vertical");
    }
    else
    {
      theJavaApplet.AddParam("Orientation", "String", "Horizontal");
    }
    
    theJavaApplet.AddParam("ButtonImage",      "String", paramButtonImage);
    theJavaApplet.AddParam("HighliteImage",    "String", paramHighliteImage);
    theJavaApplet.AddParam("TextJustification","String", Integer.toString(textJustification));
    theJavaApplet.AddParam("TextAlignment",    "String", Integer.toString(textAlignment));
    theJavaApplet.AddParam("ButtonFont",       "String",buttonFont);
    theJavaApplet.AddParam("FontSize",         "String", Integer.toString(fontSize));
    theJavaApplet.AddParam("FontColor",        "String", Integer.toString(fontColor)); 
    theJavaApplet.AddParam("HighliteFontColor","String",Integer.toString(highliteFontColor)); 
    if(bold)
      theJavaApplet.AddParam("Bold",           "String","True");
    if(italic)
      theJavaApplet.AddParam("Italic",         "String","True");
    // Only styles 1 and 2 send a background parameter; any other value sends none.
    if(backgroundStyle == 1)
    {
      theJavaApplet.AddParam("BackgroundColor","String", Integer.toString(backgroundColor));
    }
    else if (backgroundStyle == 2)
    {
      theJavaApplet.AddParam("BackgroundImage", "String",paramBackgroundImage);
    }
    
    ButtonObject buttonOj = buttonList.getNext();
    int id = 0;
    while(buttonOj != null) {
      if(buttonOj.getSubButtonsExist()) {
         // An empty caption is sent as a single space.
         if(buttonOj.getText().length() == 0) {
           theJavaApplet.AddParam("ButtonText" + id,"String"," ");
         } else {
           theJavaApplet.AddParam("ButtonText" + id,"String", buttonOj.getText());
         }
         ButtonObject openList = buttonOj.getSubButtons().getNext();
         int subid = 0;
         // Sub-button parameters use "id_subid", so the second sub-button of the first button
         // becomes ButtonText0_1, URL0_1 and Target0_1.
         while(openList != null) {
           if(openList.getText().length() == 0) {
             theJavaApplet.AddParam("ButtonText" + id + "_" + subid, "String", " ");
             theJavaApplet.AddParam("URL" + id + "_"+ subid, "String", " ");
             theJavaApplet.AddParam("Target" + id + "_"+ subid, "String", " ");
           } else {
             String link = openList.getID();              
             // The caption is refreshed from the asset's current name before it is sent, so a
             // renamed asset shows its new name.
             openList.setText(assMan.GetAssetName(Integer.parseInt(link,10)));
             theJavaApplet.AddParam("ButtonText" + id + "_" + subid, "String", openList.getText());
             theJavaApplet.AddParam("URL" + id + "_"+ subid, "String", openList.getURL());
             theJavaApplet.AddParam("Target" + id + "_"+ subid, "String", openList.getTarget());
           }
           openList = openList.getNext();
           subid++;
         }
      } else {
        // A top button without sub-buttons is the only kind that gets URL and Target parameters at
        // its own index.
        if(buttonOj.getText().length() == 0) {
          theJavaApplet.AddParam("ButtonText" + id, "String", " ");
        } else {
          String link = buttonOj.getID();              
          theJavaApplet.AddParam("ButtonText" + id, "String", assMan.GetAssetName(Integer.parseInt(link,10)));
        }
        theJavaApplet.AddParam("URL" + id, "String", buttonOj.getURL());
        theJavaApplet.AddParam("Target" + id, "String", buttonOj.getTarget());
      }
      buttonOj = buttonOj.getNext();
      id++;
    }
  }
  
  /**
   * Rereads the layout and site style, releases the previous style assets and registers new ones,
   * then resizes the applet.
   */
  private void updateSiteLook(int pubType)
  {
    DLayout layout = theJavaApplet.getLayout();
    DStyle st = layout.getSite().getCurrentStyle();
    RemoveAssets();
    
    // A layout background style of 0 defers to the site style; an image background becomes a new
    // asset whose location depends on pubType.
    backgroundStyle = layout.getBackgroundStyle();
    if (backgroundStyle == 0)
    {
      backgroundStyle = st.getBackgroundStyle();
      if (backgroundStyle == 1)
        backgroundColor = st.getBackgroundColor();
      else if (backgroundStyle == 2)
      {
        backID = assMan.AddAsset(st.getBackgroundImage(),"Image",ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
        backgroundImage = assMan.GetAssetRelativeLocation(backID, pubType,1);
      }
    }
    else
    {
      if (backgroundStyle == 1)
      {
        backgroundColor = layout.getBackgroundColor();
      }
      else if (backgroundStyle == 2)
      {
        backID = assMan.AddAsset(layout.getBackgroundImage(),"Image","");
        backgroundImage = assMan.GetAssetRelativeLocation(backID, pubType,1);
      }    
    }
    textJustification = 5;
    textAlignment = st.getButtonTextAlign();
    fontColor = st.getButtonFontColor();
    highliteFontColor = st.getButtonDownFontColor();
    DFont buttonDispFont = st.getButtonFont();
    buttonFont = buttonDispFont.getName();
    fontSize = buttonDispFont.getPoint();
    bold = buttonDispFont.getBold();
    italic = buttonDispFont.getItalic();                
    // Missing or empty style images fall back to transButton.gif under the code base, so upID and
    // downID always get an asset.
    String buttonUpImage = st.getButtonUpImage();
    if (buttonUpImage == null || buttonUpImage.length() == 0)
    {
      buttonUpImage = cb+"transButton.gif";
    }
    String buttonDownImage = st.getButtonDownImage();
    if (buttonDownImage == null || buttonDownImage.length() == 0)
    {
      buttonDownImage = cb+"transButton.gif";
    }
    	
    upID = assMan.AddAsset(buttonUpImage,"Image",ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
    downID = assMan.AddAsset(buttonDownImage,"Image",ResourceBundle.getBundle("MeldaZo").getString("Component_Name"));
    ButtonImage = assMan.GetAssetRelativeLocation(upID, pubType, 1);
    HighliteImage = assMan.GetAssetRelativeLocation(downID, pubType, 1);
    // Cell size follows the style's button size, or 100 by 35 when none is set, and feeds
    // modifyImageSize.
    DSize size = st.getButtonSize();
    if(size != null) 
    {
      imgX = size.getWidth();
      imgY = size.getHeight();
    }
    else
    {
      imgX = 100;
      imgY = 35;
    }
    modifyImageSize();
  }
}

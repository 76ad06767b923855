package MeldaZo;

/**
* this class implements the buttons and the sub buttons.
* 
* 
*/
public class ButtonObject implements java.io.Serializable {
	
	private ButtonObject next = null;
	private ButtonObject subButton;
	private String text;
	private String ID;
	private String url;
	private String target;
	private boolean subButtonsExist;  // is there any subButtons ?
	public ButtonObject ()
	{			
		// Plain nodes are used here because a no-argument node would build its own sub list
		// without end. The list starts as a head followed by one more empty node.
		subButton = new ButtonObject(true); // create head for the subButtons list.		
		subButton.setNext(new ButtonObject(true));
		text = "";
		url = "";
		ID = "0";
		subButtonsExist = false;
		target = "";
	}
	
	// creates a plain node without its own sub button list
	public ButtonObject(boolean plain)
	{
		// The flag is unused, and subButton stays null, so a plain node has no sub buttons to
		// walk.
		text = "";
		url = "";
		ID = "0";
		target = "";
	}
		
	// get methods
	public final String getID()
	{
		return ID;
		
	}
	
	public final ButtonObject getNext()
	{
		return next;
	}
	
	
	public final ButtonObject getSubButtons()
	{
		return subButton;
	}

	public final boolean getSubButtonsExist()
	{
		return subButtonsExist;
	}
	
	public String getTarget()
	{
		return target;
	}
	
	public final String getText()
	{
		return text;
	}
	
	public final String getURL()
	{
		return url;
	}
	
	
	// set methods
	public final void setID(String sId)
	{
		ID = sId;
	}
	
	public final void setNext(ButtonObject oNext)
	{
		next = oNext;
	}
	
	
	public final void setSubButtons(ButtonObject oSubButtons)
	{
		subButton = oSubButtons;
	}
	
	public final void setSubButtonsExist(boolean bSubButtonsExist)
	{
		subButtonsExist = bSubButtonsExist;
	}
	
	public void setTarget(String sTarget)
	{
		target = sTarget;
	}
	
	public final void setText(String sText)
	{
		text = sText;
	}

	public final void setURL(String sURL)
	{
		url = sURL;
	}
}

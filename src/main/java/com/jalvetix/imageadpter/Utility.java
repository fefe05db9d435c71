/*
 * Applies fonts loaded from the app's assets to text views, and reads the text held directly in an
 * XML DOM element.
 */
package com.jalvetix.imageadpter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Utility
{
	
public static void  fontRobot_NOR(TextView txt, Context ctx)
{
	
	 Typeface font = Typeface.createFromAsset(ctx.getAssets(), "roboto_regular.ttf");
	 txt.setTypeface(font);
}


public static void fontTitle(TextView txt, Context ctx)
{
	 Typeface font = Typeface.createFromAsset(ctx.getAssets(), "robotot_bold.ttf");
	 txt.setTypeface(font);
	
}

// The function returns the data contained in the character data

public static  String getCharacterDataFromElement(Element e) {
	  // Only the first child is checked, so an element with no children, or whose first child is
	  // not a character-data node, yields "?" instead of its text.
	  Node child = e.getFirstChild();
	  if (child instanceof CharacterData) {
	    CharacterData cd = (CharacterData) child;
	    return cd.getData();
	  }
	  return "?";
	}



}

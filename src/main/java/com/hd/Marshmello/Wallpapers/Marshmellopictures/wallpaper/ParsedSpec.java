package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

public class ParsedSpec {
	long id;
	long count;
	long delay;
	long kind;
	String label;
	long weight;
	String category;
	long limit;
	 /**
	  * Parses a comma-separated spec. Spaces are removed from every field before it is used.
	  */
	 public ParsedSpec(String spec) {
		String[] sp1 = spec.split(",");

		// Fields 0 to 7 are read below, so at least eight fields are needed. Shorter specs, and
		// specs whose first three fields are not whole numbers or whose fourth or fifth field is
		// blank, leave every value at zero or "".
		if (sp1.length <= 7) {
			id = 0;
			count = 0;
			delay = 0;
			kind = 0;
			weight = 0;
			limit = 0;
			category = "";
			label = "";
		} else if (!isNumeric(sp1[0].replace(" ", ""))
				|| !isNumeric(sp1[1].replace(" ", ""))
				|| !isNumeric(sp1[2].replace(" ", ""))
				|| sp1[3].replace(" ", "").equals("")
				||sp1[4].replace(" ", "").equals("")) {
			id = 0;
			count = 0;
			delay = 0;
			kind = 0;
			weight = 0;
			limit = 0;
			category = "";
			label = "";
		} else {
			id = Long.parseLong(sp1[0].replace(" ", ""));
			count = Long.parseLong(sp1[1].replace(" ", ""));
			delay = Long.parseLong(sp1[2].replace(" ", ""));
			kind = Long.parseLong(sp1[3].replace(" ", ""));
			// A weight below 1 is raised to 1. For example, "1,2,3,4,0,6,Cat,x" gives weight 1,
			// category "cat" and label "x".
			if(Long.parseLong(sp1[4].replace(" ", ""))<1){
				weight =1;
			}
			else
			{
				weight = Long.parseLong(sp1[4].replace(" ", ""));
			}
			limit  = Long.parseLong(sp1[5].replace(" ", ""));
			category = sp1[6].replace(" ", "").toLowerCase();
			label =sp1[7].replace(" ", "");
		}
	  }

	/**
	 * True only when the whole string parses as a long. Decimals and an empty string give false.
	 */
	public boolean isNumeric(String str) {
		try {
			long d = Long.parseLong(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
}

package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

public class represent {
	long montreal;
	long francs;
	long ayushman;
	long revision;
	String permitted;
	long bath;
	String ground;
	long millenium;
	 /**
	  * Parses a comma-separated spec. Spaces are removed from every field before it is used.
	  */
	 public represent(String spec) {
		String[] sp1 = spec.split(",");

		// Fields 0 to 7 are read below, so at least eight fields are needed. Shorter specs, and
		// specs whose first six fields are not all whole numbers, leave every value at zero or "".
		if (sp1.length <= 7) {
			montreal = 0;
			francs = 0;
			ayushman = 0;
			revision = 0;
			bath = 0;
			millenium = 0;
			ground = "";
			permitted = "";
		} else if (!isNumeric(sp1[0].replace(" ", ""))
				|| !isNumeric(sp1[1].replace(" ", ""))
				|| !isNumeric(sp1[2].replace(" ", ""))
				|| !isNumeric(sp1[3].replace(" ", ""))
				|| !isNumeric(sp1[4].replace(" ", ""))
				|| !isNumeric(sp1[5].replace(" ", ""))) {
			montreal = 0;
			francs = 0;
			ayushman = 0;
			revision = 0;
			bath = 0;
			millenium = 0;
			ground = "";
			permitted = "";
		} else {
			montreal = Long.parseLong(sp1[0].replace(" ", ""));
			francs = Long.parseLong(sp1[1].replace(" ", ""));
			ayushman = Long.parseLong(sp1[2].replace(" ", ""));
			revision = Long.parseLong(sp1[3].replace(" ", ""));
			// A bath below 1 is raised to 1. For example, "1,2,3,4,0,6,Cat,x" gives bath 1,
			// ground "cat" and permitted "x".
			if(Long.parseLong(sp1[4].replace(" ", ""))<1){
				bath =1;
			}
			else
			{
				bath = Long.parseLong(sp1[4].replace(" ", ""));
			}
			millenium  = Long.parseLong(sp1[5].replace(" ", ""));
			ground = sp1[6].replace(" ", "").toLowerCase();
			permitted =sp1[7].replace(" ", "");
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

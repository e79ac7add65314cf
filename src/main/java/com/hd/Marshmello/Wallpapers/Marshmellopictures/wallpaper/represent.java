package com.hd.Marshmello.Wallpapers.Marshmellopictures.wallpaper;

public class represent {
	long showsPerDay;
	long clicksPerDay;
	long countdownMillis;
	long firstAd;
	String unitId;
	long eachAd;
	String networkType;
	long allowedAd;
	 /**
	  * Parses a comma-separated spec. Spaces are removed from every field before it is used.
	  */
	 public represent(String spec) {
		String[] sp1 = spec.split(",");

		// Fields 0 to 7 are read below, so at least eight fields are needed. Shorter specs, and
		// specs whose first six fields are not all whole numbers, leave every value at zero or "".
		if (sp1.length <= 7) {
			showsPerDay = 0;
			clicksPerDay = 0;
			countdownMillis = 0;
			firstAd = 0;
			eachAd = 0;
			allowedAd = 0;
			networkType = "";
			unitId = "";
		} else if (!isNumeric(sp1[0].replace(" ", ""))
				|| !isNumeric(sp1[1].replace(" ", ""))
				|| !isNumeric(sp1[2].replace(" ", ""))
				|| !isNumeric(sp1[3].replace(" ", ""))
				|| !isNumeric(sp1[4].replace(" ", ""))
				|| !isNumeric(sp1[5].replace(" ", ""))) {
			showsPerDay = 0;
			clicksPerDay = 0;
			countdownMillis = 0;
			firstAd = 0;
			eachAd = 0;
			allowedAd = 0;
			networkType = "";
			unitId = "";
		} else {
			showsPerDay = Long.parseLong(sp1[0].replace(" ", ""));
			clicksPerDay = Long.parseLong(sp1[1].replace(" ", ""));
			countdownMillis = Long.parseLong(sp1[2].replace(" ", ""));
			firstAd = Long.parseLong(sp1[3].replace(" ", ""));
			// An eachAd below 1 is raised to 1. For example, "1,2,3,4,0,6,Cat,x" gives eachAd 1,
			// networkType "cat" and unitId "x".
			if(Long.parseLong(sp1[4].replace(" ", ""))<1){
				eachAd =1;
			}
			else
			{
				eachAd = Long.parseLong(sp1[4].replace(" ", ""));
			}
			allowedAd  = Long.parseLong(sp1[5].replace(" ", ""));
			networkType = sp1[6].replace(" ", "").toLowerCase();
			unitId =sp1[7].replace(" ", "");
		}
	  }

	/**
	 * True only when the whole string parses as a long. Decimals and an empty string give false.
	 */
	public boolean isNumeric(String str) {
		try {
			Long.parseLong(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
}

package xmc.ui.util;

import java.util.Comparator;

import xmc.mapp.OreInfo;

public class SortByOre implements Comparator<OreInfo> {

	@Override
	public int compare(OreInfo o1, OreInfo o2) {
		// With RunOSBool false, only 1, -1 or 0 is returned. Otherwise the plain difference is
		// returned, e.g. 7 and 3 give 4.
		return !MMUIViewUtil.RunOSBool ? ((o1.getOrePor() > o2.getOrePor() ?  1 : o1.getOrePor() < o2.getOrePor() ? -1 : 0))
				: (o1.getOrePor() - o2.getOrePor());
	}
}

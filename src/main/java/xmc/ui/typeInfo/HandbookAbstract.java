/*
 * Gives implementers nine fixed int pairs, set out as three columns by three rows, plus the
 * "handbook/" path prefix and Clear.
 */
package xmc.ui.typeInfo;

public interface HandbookAbstract {
	public final int[][] OrePositions = { { 128, 710 }, { 280, 710 },
			{ 428, 710 }, { 128, 600 }, { 280, 600 }, { 428, 600 },
			{ 128, 498 }, { 280, 498 }, { 428, 498 } };
	public final String HandbookDirName = "handbook/";

	public void Clear();

};

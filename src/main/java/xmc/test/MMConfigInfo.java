/*
 * Float constants for the cat-touch effect: how strongly and for how long it jitters, and how deep
 * and for how long it squats.
 */
package xmc.test;

public class MMConfigInfo {
	/** 摸猫猫的抖动程度 **/
	public static final float MEOW_JITTER = 0.90f;
	/** 摸猫猫抖动时间 **/
	public static final float MEOW_JITTER_TIME = 0.06f;

	/** 摸猫猫的下蹲程度 **/
	public static final float MEOW_SQUAT = 0.7f;
	/** 摸猫猫下蹲时间 **/
	public static final float MEOW_SQUAT_TIME = 0.4f;
}

package xmc.ui.animation;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Animation {

	private static Animation mAnimation=null;
	
	//獲得加薪移動動作
	private Action MoneyAction=null;
	private Action MeowAction=null;
	
	private Action StandAction=null;
	private Action CollOreAction=null;
	
	
	/**
	 * Each getter runs init() first, so it returns a fresh action.
	 */
	public synchronized static Animation getIntialize(){
		if (mAnimation==null) {
			mAnimation=new Animation();
			
		}
		return mAnimation;
	}
	
	/**
	 * Builds the actions anew: a finished pooled action goes back to its pool and is reset, so one
	 * can't be handed out twice.
	 */
	public void init(){
		//獲得加薪移動動作
		MoneyAction=Actions.sequence(
				Actions.moveBy(0, 120, 0.24f),
				Actions.moveBy(0, -120, 0.2f));
		
		//sequence 連續动作 這些action只能在Actor.addAction(sequence);时才能执行
		MeowAction=Actions.sequence(
				Actions.moveBy(0, 0, 0.1f));
		
		// Squashes height to 0.7 over 0.4s, keeping width.
		StandAction=Actions.scaleTo(1, 0.7f, 0.4f);
		// Fades in over 0.5s while rising 140 over 1.6s, then fades out 0.3s: 1.9s total.
		CollOreAction=Actions.sequence(
				Actions.parallel(
						Actions.fadeIn(0.5f),
						Actions.moveBy(0, 140, 1.6f)),
						
				Actions.fadeOut(0.3f));
		
	}

	public Action getMoneyAction() {
		init();
		return MoneyAction;
	}

	public void setMoneyAction(Action moneyAction) {
		MoneyAction = moneyAction;
	}

	public Action getMeowAction() {
		init();
		return MeowAction;
	}

	public void setMeowAction(Action meowAction) {
		MeowAction = meowAction;
	}

	public Action getStandAction() {
		init();
		return StandAction;
	}

	public void setStandAction(Action standAction) {
		StandAction = standAction;
	}

	public Action getCollOreAction() {
		init();
		return CollOreAction;
	}

	public void setCollOreAction(Action collOreAction) {
		CollOreAction = collOreAction;
	}

	
	
	
}

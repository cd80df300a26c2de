/*
 * A shared scene2d group that shows one success item actor at a time. getIntialize lazily builds
 * the single instance. Its constructor fetches the DAO factory and adds an item for SuccessID 0.
 * ChangeItem swaps in the item for a list index, unless MMUIViewUtil.Excess accepts that entry's
 * success ID. It then fades the group in and out before moving it away.
 */
package xmc.ui.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import xmc.dao.factory.DaoImplFactory;
import xmc.ui.typeInfo.SuccessViewAcstract;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.J2sePrintLog;

public class SuccessTitleActor extends Group implements SuccessViewAcstract{
	 
	private static SuccessTitleActor mSuccessTitleActor=null;
	private SuccessItemActor itemActor=null;
	private  int SuccessID=0;
	private DaoImplFactory mDaoImplFactory=null;
	
   public	SuccessTitleActor(){
	   
	 mDaoImplFactory=DaoImplFactory.getIntialize();
	  
	   show();
   }
   
   public synchronized static SuccessTitleActor getIntialize(){
	   if (mSuccessTitleActor==null) {
		   mSuccessTitleActor=new SuccessTitleActor();
	}
	   return mSuccessTitleActor;
   }
   
   public void setSuccessID(int id){
	   this.SuccessID=id;
   }
   
	public void show(){
		
		removeActor(itemActor);
      itemActor=new SuccessItemActor(SuccessID, true);
	  addActor(itemActor);
	}

	public void ChangeItem(int index) {
		removeActor(itemActor);
		setSuccessID(index);
		int SuccessID=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessID();
		J2sePrintLog.i(getClass().getName(), "SuccessID: "+mDaoImplFactory.getSuccessInfoList().get(index).getSuccessID());
		if (!MMUIViewUtil.Excess(SuccessID)) {
			J2sePrintLog.i(getClass().getName(), "id: "+index);
			itemActor=new SuccessItemActor(index, true);
			itemActor.setPosition(60, 800);
			clearActions();
			// These actions run on the group itself: a 2 s fade-in, a 2 s fade-out, then a jump to
			// (-1000,-1000). The clearActions call first drops any sequence still running from an
			// earlier call.
			addAction(Actions.sequence(
					Actions.fadeIn(2),
					Actions.fadeOut(2),
					Actions.moveTo(-1000, -1000)
					));
			addActor(itemActor);
		}
	}

	@Override
	public void Clear() {
		if (itemActor!=null) {
			itemActor.Clear();
		}
		clear();
	}

}

/*
 * Loads achievement rows from an external comma-separated text file, advances their progress
 * counts and writes them back in the same six-field layout. Progress methods take achievement IDs,
 * either from a named group in MMUIViewUtil.SuccessConnfigMap or passed in directly. Each ID is
 * turned into a position in the factory's shared SuccessInfo list through getSuccessIDSortMap, and
 * that list entry is changed in place. When a count reaches its maximum, a completion dialog is
 * added to the given Group. SuccessWriteFile saves the shared list so that ReadText can restore
 * the counts on a later load.
 */
package xmc.dao.impl;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

import xmc.dao.SuccessDao;
import xmc.dao.factory.DaoImplFactory;
import xmc.mapp.MMConnfig;
import xmc.mapp.SuccessInfo;
import xmc.ui.util.MMUIViewUtil;
import xmc.util.LibgdxUtil;
import xmc.util.StringUtils;

public class SuccessDaoImpl extends SuccessDao{

	       
	  /**
	   * Shared source of the achievement list and the ID-to-position map; every progress method
	   * reads and mutates the entries it returns.
	   */
	  private DaoImplFactory mDaoImplFactory;
	
	public SuccessDaoImpl() {
		super();
		mDaoImplFactory=DaoImplFactory.getIntialize();
	}

	@Override
	public List<SuccessInfo> ReadText() {
		// TextPath comes from SuccessDao; rows are read from external storage, the same path
		// SuccessWriteFile writes to.
		List<String> list=LibgdxUtil.ReadExternalText(TextPath);
		List<SuccessInfo> OreList=null;
		// The list is built only when StringUtils.isEmpty returns true; otherwise null is
		// returned, so callers must handle null.
		if (StringUtils.isEmpty(list)) {
			OreList=new ArrayList<SuccessInfo>();
			for (String string : list) {
				String[] StrArray=getC3Info(string);
			SuccessInfo info=setMapping(StrArray);
			// Rows that setMapping rejects come back as null and are left out of the result.
			if (info!=null) {
			OreList.add(info);	
				
			}	
			}
		  return OreList;
		}
		return OreList;
	}

	/*************************数据表数据提取****************************/
	private SuccessInfo setMapping(String[] array) {
		SuccessInfo info;
		// A row is dropped when StringUtils.isEmpty accepts its ID and the ID parses to 54 or
		// more, so "54,..." yields null while "53,..." is mapped; a non-numeric ID reaching
		// parseInt throws NumberFormatException.
		if (StringUtils.isEmpty(array[0])&&Integer.parseInt(array[0])>=54) {
			info=null;
		}else{
	 	// Rows need at least five fields, or the indexing below throws
	 	// ArrayIndexOutOfBoundsException.
	 	info=new SuccessInfo();
		info.setSuccessID(array[0]);
		info.setSuccessMax(array[1]);
		info.setSuccessIconName(array[2]);
		info.setShowPer(array[3]);
		info.setShowPlan(array[4]);
		// The sixth field is the saved progress count; a row without it keeps SuccessInfo's
		// default count.
		if (array.length>=6) {
			info.setSuccessNum(array[5]);	
		}
		
		}
		return info;
	}
	
	private String[] getC3Info(String txt){
		// String.split drops trailing empty strings, so "3,10,icon,a,b," yields five fields and no
		// count.
		return txt.split("\\,");
	}

	/**
	 * 这里的搜索方法用成就的类型去检索，检索出来的成就id用HashMap表关联，通过这个关联匹配的id找到任务的位置进行值操作
	 * */
	
	/**SearchTemp (成就检索器类型数量+1，成就类型名称)
	 * @param g 
	 * */
	public  int SearchTemp(Group g,String name) {
		
		// The name selects a group of achievement IDs, each of which is advanced by this event.
		Integer[] integers=MMUIViewUtil.SuccessConnfigMap.get(name);		
           for (int index : integers) {
        	    // The loop variable is reused: the ID is replaced by its position in the shared
        	    // list.
        	    index=mDaoImplFactory.getSuccessIDSortMap().get(index);//用HashMap通过成就id得到任务存放位置序号
        		int min=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum();
        		int max=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax();            
                // Entries already at max are skipped, so each achievement is counted only until it
                // completes. For example, with max 10, a count of 9 becomes 10 and the dialog
                // shows, while a later call leaves it at 10 with no dialog.
                if (min<max) {
                	mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
                	if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()==max) {
                    MMUIViewUtil.AddSuccessDialog(g,index);
					}
			}
		}
		// Always 9999; this overload never reports which entry completed.
		return 9999;
	}

	/*SearchTemp(成就检索器类型数量+1，成就类型名称，增加的数量)
	 * */
	public  int SearchTemp(Group g,String name,int num) {
		
		Integer[] integers=MMUIViewUtil.SuccessConnfigMap.get(name);
		
           for (int index : integers) { 
        	    index=mDaoImplFactory.getSuccessIDSortMap().get(index);//用HashMap通过成就id得到任务存放位置序号
        		int min=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum();
        		int max=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax();              
                if (min<max) {
                	// The count may pass max: with count 8, max 10 and num 5 it becomes 13 and one
                	// dialog shows, and later calls skip it because 13 is not below 10.
                	mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(num);
                	if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()>=max) {
                    MMUIViewUtil.AddSuccessDialog(g,index);
					}
			}
		}
		return 9999;
	}
	

	/*SearchTemp(成就检索器类型数量+1,成就类型名称，增加值，对话框的y位置)
	 * */
	public  int SearchTemp(Group g,String name,int num,int y) {
		// Same as the previous overload, except that the dialog is placed at the given y position.
		Integer[] integers=MMUIViewUtil.SuccessConnfigMap.get(name);
           for (int index : integers) {                 
        	    index=mDaoImplFactory.getSuccessIDSortMap().get(index);//用HashMap通过成就id得到任务存放位置序号
        		int min=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum();
        		int max=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax();       
                if (min<max) {
                	mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(num);
                	if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()>=max) {
                    MMUIViewUtil.AddSuccessDialog(g,index,y);
					}
			}
		}
		return 9999;
	}
	

	/*SearchStarFinish(挂载Group ,行星ID)
	 * */
	public int SearchStarFinish(Group g,int starID) {
		
          // starID indexes the "StarNum" ID array directly, so it must lie within that array's
          // bounds.
          int num=MMUIViewUtil.SuccessConnfigMap.get("StarNum")[starID];
            int index=mDaoImplFactory.getSuccessIDSortMap().get(num);   
        
       	    // Counts below max-1 are only incremented; the step from max-1 to max also shows the
       	    // dialog and returns the list position. Example with max 3: counts 0 and 1 step up and
       	    // return 9999, count 2 becomes 3 and returns the position, and a count of 3 or more
       	    // changes nothing.
       	    if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()<mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {  	 
              mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
      	    
			}else if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()==mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {
                mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
                MMUIViewUtil.AddSuccessDialog(g,index);
                return index;
             }
		      // 9999 means this call completed nothing.
		      return 9999;
	}
	
	/**
	 * 按成就id检索，完成时返回任务位置序号
	 * */

	public int SearchMeow11Finish(Group g,int SuccessID) {
		
	
          	// Same increment-and-complete rule as SearchStarFinish, but the achievement ID is
          	// passed in directly.
          	int index=mDaoImplFactory.getSuccessIDSortMap().get(SuccessID);          
       	    if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()<mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {  	 
              mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
      	    
			}else if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()==mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {
                mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
                MMUIViewUtil.AddSuccessDialog(g,index);
                return index;
             }
		      return 9999;
	}
	


	
	/*SearchResFinish(挂载Group)
	 * */
	public int SearchResFinish(Group g) {
		// Advances every achievement in the "RerNum" group by one, like the single-step SearchTemp
		// but using >= for the completion check.
		Integer[] integers=MMUIViewUtil.SuccessConnfigMap.get("RerNum");
           for (int index : integers) {
        	    index=mDaoImplFactory.getSuccessIDSortMap().get(index);//用HashMap通过成就id得到任务存放位置序号
        		int min=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum();
        		int max=mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax();       
                if (min<max) {
                	mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
                	if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()>=max) {
                    MMUIViewUtil.AddSuccessDialog(g,index);
					}
			}
		}
		 // Runs after the loop on every call, whether or not any achievement was advanced.
		 MMConnfig.getIntialize().AddResNum(1);
		return 9999;
	}
	
	

	/*SearchOreFinish(挂载Group ,成就ID )
	 * */
	public int SearchOreFinish(Group g,int SuccessID) {		
            	// Same rule as SearchMeow11Finish: the position is returned only on the call that
            	// reaches max.
            	int index=mDaoImplFactory.getSuccessIDSortMap().get(SuccessID);
           	    if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()<mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {  	 
                  mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
          	    
				}else if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()==mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {
                    mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
                    MMUIViewUtil.AddSuccessDialog(g,index);
                    return index;
                 }
		return 9999;
	}
		
	
	/**
	 * CollectGift(挂载Group ,成就ID )
	 * */
	
	public int CollectGift(Group g,int SuccessID) {		
		// Same single-ID rule; any return other than 9999 tells the caller that this call
		// completed the achievement.
		int index=mDaoImplFactory.getSuccessIDSortMap().get(SuccessID);
	    if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()<mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {  	 
          mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
 	    
		}else if (mDaoImplFactory.getSuccessInfoList().get(index).getSuccessNum()==mDaoImplFactory.getSuccessInfoList().get(index).getSuccessMax()-1) {
           mDaoImplFactory.getSuccessInfoList().get(index).AddSuccessNum(1);
           MMUIViewUtil.AddSuccessDialog(g,index);
           return index;
        }
		return 9999;
	}
	

	/**
	 * 花费宝石检索
	 * */
	
	public void SearchCostfinish(Group g,int num) {
			
		// Spending num adds num to each achievement in the "CostNum" group.
		SearchTemp(g,"CostNum",num);
		
	}
	/**
	 * 花费宝石检索，成就对话框显示在y位置
	 * */
	
	public void SearchCostfinish(Group g,int num,int y) {
		// The same spending update, with any completion dialog placed at y.
		SearchTemp(g,"CostNum",num,y);
	}

	@Override
	public void SuccessWriteFile() {
		// Writes the list held by the factory, the one the progress methods mutate.
		List<SuccessInfo> infoList=DaoImplFactory.getIntialize().getSuccessInfoList();
		StringBuffer buffer=null;
		if (StringUtils.isEmpty(infoList)) {
			buffer = new StringBuffer();
			for (SuccessInfo info : infoList) {
				// Fields follow the order setMapping reads (ID, max, icon name, showPer, showPlan,
				// count), so ReadText restores the counts on the next load.
				buffer.append(info.getSuccessID()).append(",");
				buffer.append(info.getSuccessMax()).append(",");
				buffer.append(info.getSuccessIconName()).append(",");
				buffer.append(info.getShowPer()).append(",");
				buffer.append(info.getShowPlan()).append(",");
				buffer.append(info.getSuccessNum());
				buffer.append("\n");
	         }
		}
		// An empty or unloaded list writes nothing, so the saved file keeps its counts.
		if (buffer != null)
			LibgdxUtil.WriteFile(TextPath,buffer.toString());
	}
	
}

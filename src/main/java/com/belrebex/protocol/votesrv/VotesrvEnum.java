package com.belrebex.protocol.votesrv;

/**VoteSrv 的状态码**/
public class VotesrvEnum
{
	/**进行中投票**/
	public final static int ONGOING = 0;
	/**进行中投票列表**/
	public final static int ONGOING_LIST = 1;
	/**未开始**/
	public final static int TO_START = 2;
	
	/**结束投票**/
	public final static int OVER=1;
	
	/**结束投票列表**/
	public final static int OVER_LIST = 2;
	
	/**是否已经投票： 已投票**/
	public final static int HAVE_VOTED = 2; 
	
	/**是否已阅:已阅**/
	public final static int READ = 1;
	/**是否已阅:未阅**/
	public final static int UNREAD = 0;

    /**无权限访问**/
    public final static int ACCESS_DENIED = 600;
    
    /**该投票不存在**/
    public final static int NO_VOTE = 601;
    
    /**数据库错误**/
    public final static int DB_ERR = 602;
    
    /**操作异常**/
    public final static int OPERATION_DENIED = 603;
    
    /**参数错误**/
    public final static int PARAM_ERR = 604;
    
    /**修改投票截止日期错误**/
    public final static int MOD_DEADLINE_DENIED = 605;
}

/*
 * Holds the state of one filter section: either a choice list of FilterCell name/value pairs with
 * a current selection, or a date/time range kept as millisecond begTime and endTime. The selection
 * methods create the selection list on demand, so callers can add, remove or test cells before any
 * list is set. getSelectedItems falls back to the cell at exclusiveIndex when nothing is chosen.
 * Time text is converted both ways through SimpleDateFormat instances built on first use from
 * timeStyle and dropped whenever the style changes. clone copies both lists, so a copy's selection
 * can be edited apart from the original, while the cells themselves stay shared.
 */
package com.belrebex.qoffice.biz.filter.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FilterData implements Serializable, Cloneable
{
	public static final int TYPE_CHOOSE = 0;
	public static final int TYPE_DATE = 1;
	private CheckTimeListener checkListener;
	private List<FilterCell> items;
	private List<FilterCell> selectedItems;
	private long begTime;
	private long endTime;
	private long dateOffset;// 时间变化，即选择日期后会变化，目前仅处理"HH:mm"格式
	private String[] timeHintTexts;
	private int type;
	/**
	 * Column count for the choice grid. It defaults to 3; the four-argument constructor and
	 * setGridCount cap it at MAX_GRID_COUNT, so 8 becomes 6 while smaller values pass unchanged.
	 */
	private int gridCount = 3;
	private String title;
	/**
	 * -1 means no default cell; a value of 0 or more makes getSelectedItems add the item at that
	 * index when the selection is empty.
	 */
	private int exclusiveIndex = -1;
	private int MAX_GRID_COUNT = 6;
	private String timeStyle = "yyyy-MM-dd";
	/**
	 * Caches for getStringTime and getLongTime, created on first use and reset to null by
	 * setTimeStyle.
	 */
	private SimpleDateFormat timeFormat;
	private SimpleDateFormat parseFormat;

	public interface CheckTimeListener
	{
		public boolean checkBeginTime(long timeStamp, long timeOffset);

		public boolean checkEndTime(long timeStamp, long timeOffset);

		public boolean checkTimeLegal(List<FilterData> timeFilterList);
	}

	public FilterData(int type, String title)
	{
		this.type = type;
		this.title = title;
		this.items = new ArrayList<>();
	}

	public FilterData(int type, String timeStyle, String title)
	{
		this.type = type;
		this.timeStyle = timeStyle;
		this.title = title;
		this.items = new ArrayList<>();
	}

	public FilterData(int type, String title, List<FilterCell> items)
	{
		this.type = type;
		this.title = title;
		this.items = items;
	}

	public FilterData(int type, String title, int gridCount, List<FilterCell> selectedItems)
	{
		this.type = type;
		this.title = title;
		this.gridCount = gridCount > MAX_GRID_COUNT ? MAX_GRID_COUNT : gridCount;
		this.selectedItems = selectedItems;
	}

	public void addItemSelected(FilterCell item)
	{
		if (selectedItems == null)
		{
			selectedItems = new ArrayList<>();
		}
		selectedItems.add(item);
	}

	/**
	 * An index not below items.size(), or an empty or null item list, is ignored; in that case
	 * only the empty selection list gets created.
	 */
	public void addItemSelected(int index)
	{
		if (selectedItems == null)
		{
			selectedItems = new ArrayList<>();
		}
		if (!CollectionUtils.isEmptyCollection(items) && items.size() > index)
		{
			selectedItems.add(items.get(index));
		}
	}

	public void clearItemSelected()
	{
		if (selectedItems == null)
		{
			selectedItems = new ArrayList<>();
		}
		selectedItems.clear();
	}

	public boolean containItemSelected(FilterCell item)
	{
		if (selectedItems == null)
		{
			selectedItems = new ArrayList<>();
		}
		// Matching uses FilterCell's equals, which FilterCell does not override, so only the same
		// cell instance is found; removeItemSelected matches the same way.
		return selectedItems.contains(item);
	}

	public long getBegTime()
	{
		return begTime;
	}

	public long getBegTimeDefault()
	{

		// When dateOffset falls on the same day as the server time, the start is the current
		// device time. Otherwise it is dateOffset plus a fixed 28800000 ms, again replaced by the
		// current time if that sum is not positive.
		final long serverDayStartTime = DateUtils.isSameDay(dateOffset, AccountManager.getInstance().getServerTime()) ? 0 : dateOffset + 28800000L;
		return serverDayStartTime <= 0 ? System.currentTimeMillis() : serverDayStartTime;
	}

	public CheckTimeListener getCheckListener()
	{
		return checkListener;
	}

	public long getDateOffset()
	{
		return dateOffset;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public long getEndTimeDefault()
	{
		// Same computation as getBegTimeDefault, so both defaults are equal for a given
		// dateOffset.
		final long serverDayStartTime = DateUtils.isSameDay(dateOffset, AccountManager.getInstance().getServerTime()) ? 0 : dateOffset + 28800000L;
        return serverDayStartTime <= 0 ? System.currentTimeMillis() : serverDayStartTime;
	}

	public int getExclusiveIndex()
	{
		return exclusiveIndex;
	}

	public int getGridCount()
	{
		return gridCount;
	}

	public List<FilterCell> getItems()
	{
		return items;
	}

	public long getLongTime(String text)
	{
		if (parseFormat == null)
		{
			// The parse pattern swaps every '-' for '/', so with the default style the text must
			// follow yyyy/MM/dd. getStringTime keeps the dashes, so its output cannot be parsed
			// here unchanged when the style contains a dash.
			parseFormat = new SimpleDateFormat(timeStyle.replace("-", "/"));
		}
		long time = 0;
		// A SimpleDateFormat keeps internal state while working, so parsing and formatting are
		// done under a lock on the shared instance.
		synchronized (parseFormat)
		{
			try
			{
				Date date = parseFormat.parse(text);
				time = date.getTime();
			}
			catch (ParseException e)
			{
				// A parse failure is only printed, and the method returns 0.
				e.printStackTrace();
			}
			return time;
		}

	}

	public ArrayList<Integer> getSelectedIntegerValues()
	{
		ArrayList<Integer> values = new ArrayList<>();
		if (!CollectionUtils.isEmptyCollection(selectedItems))
		{
			for (FilterCell cell : selectedItems)
			{
				// Cells whose value is not an Integer are skipped, so a mixed selection yields
				// only its Integer values; getSelectedLongValues does the same for Long.
				if (cell.getValue() instanceof Integer)
				{
					values.add((Integer) cell.getValue());
				}
			}
		}

		return values;
	}

	public List<FilterCell> getSelectedItems()
	{
		if (selectedItems == null)
		{
			selectedItems = new ArrayList<>();
		}
		// The default cell is added into the stored list itself, so after this call noItemSelected
		// also returns false.
		if (CollectionUtils.isEmptyCollection(selectedItems))
		{
		    if (exclusiveIndex >= 0){
                if (items.size() > exclusiveIndex)
                {
                    selectedItems.add(items.get(exclusiveIndex));
                }
            }
		}
		return selectedItems;
	}

	public ArrayList<Long> getSelectedLongValues()
	{
		ArrayList<Long> values = new ArrayList<>();
		if (!CollectionUtils.isEmptyCollection(selectedItems))
		{
			for (FilterCell cell : selectedItems)
			{
				if (cell.getValue() instanceof Long)
				{
					values.add((Long) cell.getValue());
				}
			}
		}

		return values;
	}

	public String getStringTime(long time)
	{
		if (timeFormat == null)
		{
			timeFormat = new SimpleDateFormat(timeStyle);
		}
		synchronized (timeFormat)
		{
			Calendar calendar = DateUtils.getCalendar();
			calendar.setTimeInMillis(time);
			return timeFormat.format(calendar.getTime());
		}
	}

	public String[] getTimeHintTexts()
	{
		return timeHintTexts;
	}

	public String getTimeStyle()
	{
		return timeStyle;
	}

	public String getTitle()
	{
		return title;
	}

	public int getType()
	{
		return type;
	}

	public boolean noItemSelected()
	{
		// Reads the field directly, so before getSelectedItems has applied the exclusiveIndex
		// default this reports true even when a default exists.
		return CollectionUtils.isEmptyCollection(selectedItems);
	}

	public void removeItemSelected(FilterCell item)
	{
		if (selectedItems == null)
		{
			selectedItems = new ArrayList<>();
		}
		selectedItems.remove(item);
	}

	public void setBegTime(long begTime)
	{
		this.begTime = begTime;
	}

	public void setCheckListener(CheckTimeListener checkListener)
	{
		this.checkListener = checkListener;
	}

	public void setDateOffset(long dateOffset)
	{
		this.dateOffset = dateOffset;
		// Only HH:mm date filters re-base their times; other types and styles just store the new
		// offset. A time of 0 counts as unset and stays 0.
		if (type == FilterData.TYPE_DATE && "HH:mm".equals(timeStyle))
		{
			if (begTime > 0)
			{
				long curTime = begTime;
				// Keeps DateUtils.getTimeOfDay of the old time and adds the new dateOffset.
				setBegTime(DateUtils.getTimeOfDay(curTime) + dateOffset);
			}
			if (endTime > 0)
			{
				long curTime = endTime;
				setEndTime(DateUtils.getTimeOfDay(curTime) + dateOffset);
			}
		}
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setExclusiveIndex(int exclusiveIndex)
	{
		this.exclusiveIndex = exclusiveIndex;
	}

	public void setGridCount(int gridCount)
	{
		this.gridCount = gridCount > MAX_GRID_COUNT ? MAX_GRID_COUNT : gridCount;
	}

	public void setSelectedItems(List<FilterCell> selectedItems)
	{
		this.selectedItems = selectedItems;
	}

	public void setTimeHintTexts(String[] timeHintTexts)
	{
		this.timeHintTexts = timeHintTexts;
	}

	public void setTimeStyle(String timeStyle)
	{
		this.timeStyle = timeStyle;
		// Drops the cached formats so the next conversion builds them from the new pattern.
		this.timeFormat = null;
		this.parseFormat = null;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public static class FilterCell implements Serializable
	{
		private String name;
		private Object value;

		public FilterCell(String name, Object value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName()
		{
			return name;
		}

		public Object getValue()
		{
			return value;
		}
	}


	@Override
	public FilterData clone() {
		FilterData filterData = null;
		try {
			filterData = (FilterData)super.clone();
			if(items!= null) {
				// Both lists are cast to ArrayList to copy them, so they must be ArrayList
				// instances; the FilterCell objects and checkListener are shared with the
				// original.
				filterData.items = (ArrayList<FilterCell>) ((ArrayList<FilterCell>) items).clone();
			}
			if(selectedItems != null){
				filterData.selectedItems = (ArrayList<FilterCell>) ((ArrayList<FilterCell>) selectedItems).clone();
			}

		} catch (CloneNotSupportedException e) {
			// If cloning fails, the exception is printed and null is returned.
			e.printStackTrace();
		}

		return filterData;
	}
}

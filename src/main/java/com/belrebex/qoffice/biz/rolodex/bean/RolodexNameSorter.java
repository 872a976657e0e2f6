/*
 * Orders RolodexInfo records by the first letter of each name's pinyin and reports that letter to
 * the ContactIndexer base for index grouping.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.ContactIndexer;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RolodexNameSorter extends ContactIndexer<RolodexInfo> {

  public RolodexNameSorter(List<RolodexInfo> list) {
    super(list);
  }

  /**
   * Uppercases the first character of the pinyin. If the conversion throws, the result is #; an
   * empty pinyin gives an empty string.
   */
  private static String getNameInitial(String name) {
    String initial = "#";
    try {
      initial = PinyinMatcher.getPinyin(name);
    } catch (Exception e) {
      // keep "#" when the conversion fails
    }

    return (initial.length() > 0 ? initial.substring(0, 1) : initial).toUpperCase();
  }

  @Override
  protected String getFirstName(int index) {
    // An index past the end of the list, or a null list, gives #.
    if (mContactList != null && mContactList.size() > index) {
      String name = mContactList.get(index).getName();
      return getNameInitial(name);
    }
    return "#";
  }

  @Override
  public void sort() {
    // Only initials are compared, using the default locale's Collator, so names with the same
    // initial keep their input order because Collections.sort is stable.
    Collections.sort(mContactList, new Comparator<RolodexInfo>() {
      @Override
      public int compare(RolodexInfo lhs, RolodexInfo rhs) {
        Collator comparator = Collator.getInstance();
        String lhsName = lhs.getName();
        String rhsName = rhs.getName();

        return comparator.compare(getNameInitial(lhsName), getNameInitial(rhsName));
      }
    });
  }

}

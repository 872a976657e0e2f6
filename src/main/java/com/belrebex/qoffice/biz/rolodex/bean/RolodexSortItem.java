/*
 * Holds the sort keys of one card (pinyin, initial, company, phone and up to four rank numbers)
 * together with its RolodexInfo, and decides the order between two items through compareRank. A
 * rank of -1 means no rank. isAfterCustom and isAfterDefault walk the ranks in turn, and hasRank
 * reports whether any rank relevant to the current order mode is set.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.base.core.db.generator.RolodexInfo;

public class RolodexSortItem {

  private String namePinyin = "";
  private String nameInitial = "";
  private String companyName = "";
  private String phoneNumber = "";
  private int rank = -1;
  private int subRank = -1; // >=0 true,  -1 false
  private int lastRank = -1;
  private int altRank = -1;
  private boolean customOrder = false;
  private RolodexInfo info;

  /**
   * With customOrder on, rank is compared first and a tie falls through to isAfterDefault; with
   * customOrder off, isAfterDefault decides alone.
   */
  public boolean isAfterCustom(RolodexSortItem item) {
    if (customOrder) {
      if (this.compareRank(rank, item.getRank()) > 0) {
        return true;
      } else if (this.compareRank(rank, item.getRank()) < 0) {
        return false;
      } else {
        return isAfterDefault(item);
      }
    } else {
      return isAfterDefault(item);
    }
  }

  /**
   * Compares rank, then subRank, then lastRank, returning true as soon as compareRank is positive
   * and false on a negative rank or subRank result. When rank and subRank tie, the result is true
   * unless lastRank compares negative, so two items with identical ranks both return true.
   */
  public boolean isAfterDefault(RolodexSortItem item) {
    if (this.compareRank(rank, item.getRank()) > 0) {
      return true;
    } else if (this.compareRank(rank, item.getRank()) < 0) {
      return false;
    } else if (this.compareRank(subRank, item.getSubRank()) > 0) {
      return true;
    } else if (this.compareRank(subRank, item.getSubRank()) < 0) {
      return false;
    } else if (this.compareRank(lastRank, item.getLastRank()) > 0) {
      return true;
    } else if (this.compareRank(lastRank, item.getLastRank()) >= 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns 0 for equal values, -1 when this value is -1 and the other is set, and 1 when only the
   * other is -1. Otherwise it returns 1 for the smaller number. Examples: (2,5) gives 1, (5,2)
   * gives -1, (-1,3) gives -1 and (3,-1) gives 1.
   */
  public int compareRank(int rankId, int rankItemId) {
    if (rankId == rankItemId) {
      return 0;
    } else if (rankId == -1 || rankItemId == -1) {
      if (rankId == -1) {
        return -1;
      } else {
        return 1;
      }
    } else if (rankId > rankItemId) {
      return -1;
    } else {
      return 1;
    }
  }

  public int getLastRank() {
    return lastRank;
  }

  public int getRank() {
    return rank;
  }

  public int getSubRank() {
    return subRank;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getNamePinyin() {
    return namePinyin;
  }

  public String getNameInitial() {
    return nameInitial;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public RolodexInfo getInfo() {
    return info;
  }

  /**
   * With customOrder on, altRank takes the place of lastRank in this check; altRank counts only
   * here.
   */
  public boolean hasRank() {
    if (customOrder) {
      return rank > -1 || subRank > -1 || altRank > -1;
    } else {
      return rank > -1 || lastRank > -1 || subRank > -1;
    }
  }

  public boolean isCustomOrder() {
    return customOrder;
  }

  public void setLastRank(int lastRank) {
    this.lastRank = lastRank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setSubRank(int subRank) {
    this.subRank = subRank;
  }

  public void setAltRank(int altRank) {
    this.altRank = altRank;
  }

  public void setCustomOrder(boolean customOrder) {
    this.customOrder = customOrder;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setNamePinyin(String namePinyin) {
    this.namePinyin = namePinyin;
  }

  public void setNameInitial(String nameInitial) {
    this.nameInitial = nameInitial;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setInfo(RolodexInfo info) {
    this.info = info;
  }
}

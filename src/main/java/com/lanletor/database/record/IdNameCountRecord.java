/*
 * Mutable holder of an id, a name and a count, starting at -1, an empty string and zero, so name
 * is non-null unless set to null.
 */
package com.lanletor.database.record;

public final class IdNameCountRecord {

  private int id = -1;
  private String name = "";
  private int count = 0;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

}

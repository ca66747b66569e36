/*
 * Serializable province record that holds its cities in list. AreaCity is a non-static inner
 * class, so each city instance keeps a reference to its AreaProvince.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;
import java.util.List;

public class AreaProvince implements Serializable {

	private static final long serialVersionUID = -4608842187966852492L;
	
	public int id;
	public String areaName;
	public String areaCode;
	public String pid;
	public List<AreaCity> list;
	
	public class AreaCity implements Serializable {
		public int id;
		public String areaName;
		public String areaCode;
		public String pid;
	}

}

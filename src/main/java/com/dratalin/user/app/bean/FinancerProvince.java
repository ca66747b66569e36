package com.dratalin.user.app.bean;

import java.io.Serializable;
import java.util.List;

public class FinancerProvince implements Serializable {

	private static final long serialVersionUID = 2762158225561958631L;

	public int id;
	public int parentid;
	public int order;

	public String name;
	public String code;
	public String nameen;
	public String shortnameen;

	/**
	 * FinancerCity is a non-static inner class, so each one holds its FinancerProvince, which is
	 * serialized with it.
	 */
	public List<FinancerCity> childAreas;

	public class FinancerCity implements Serializable {
	    
	    private static final long serialVersionUID = 7403805233999271168L;
	    public int id;
	    public int parentid;
	    public int order;
	    public String name;
	    public String code;
	    public String nameen;
	    public String shortnameen;
	}
}

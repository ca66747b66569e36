/*
 * Serializable record of a financial planner, with private fields, getters and setters. Most
 * String setters trim their input and keep null, but setCity, setDepartmentName and setToken store
 * the value exactly as given. All numeric fields are boxed, so each stays null until set. toString
 * lists every field except city, in declaration order.
 */
package com.dratalin.user.app.bean;

import java.io.Serializable;

public class FinancialPlanner implements Serializable {
	private static final long serialVersionUID = -2226877243888939883L;
	/**
	 * The id is boxed and null until setFid runs. Code that unboxes it to int before then throws a
	 * NullPointerException.
	 */
	private Integer fid;

    private String financialno;

    private String username;

    private String password;

    private String fname;

    private String icon;

    private String nickname;

    private String mobile;

    private String email;

    private String bdata;
    
    /**
     * setCity stores the city without trimming, unlike department and most other text fields.
     */
    private String city;

    private String serviceadvantage;//优势特点

    private String successfulcase;//经典案例

    /**
     * Both running totals are boxed and may be null when not supplied.
     */
    private Integer tservicecount;//累计服务次数
    
    private Float tinvestmentamout;//累计投资金额

    private String department;

    /**
     * Kept separately from department, and its setter does not trim.
     */
    private String departmentName;
    
    /**
     * Each page below has a status field followed by a sort field. The values these fields carry
     * are not interpreted anywhere in this class.
     */
    private Integer status;//状态
    
    private Integer homepagestatus;//首页推荐
    
    private Integer homepagesort;//排序
    
    private Integer productpagestatus;//产品页推荐
    
    private Integer productpagesort;//排序
    
    private Integer citypagestatus;//主城页展示
    
    private Integer citypagesort;//排序
    
    private Integer registerpagestatus;//注册页展示
    
    private Integer registerpagesort;//排序
    
    /**
     * The token is stored as given and is not trimmed by its setter.
     */
    private String token;
    
    /**
     * Returns null when the total was never set, so callers that unbox it must check for null
     * first.
     */
    public Integer getTservicecount() {
		return tservicecount;
	}

	public void setTservicecount(Integer tservicecount) {
		this.tservicecount = tservicecount;
	}

	public Float getTinvestmentamout() {
		return tinvestmentamout;
	}

	public void setTinvestmentamout(Float tinvestmentamout) {
		this.tinvestmentamout = tinvestmentamout;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getFinancialno() {
        return financialno;
    }

    /**
     * Example: " F001 " is stored as "F001", and null stays null.
     */
    public void setFinancialno(String financialno) {
        this.financialno = financialno == null ? null : financialno.trim();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username == null ? null : username.trim();
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password is trimmed like the other text fields, so leading and trailing spaces are
     * removed before it is stored.
     */
    public void setPassword(String password) {
        this.password = password == null ? null : password.trim();
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname == null ? null : fname.trim();
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon == null ? null : icon.trim();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? null : nickname.trim();
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email == null ? null : email.trim();
    }

    public String getBdata() {
        return bdata;
    }

    public void setBdata(String bdata) {
        this.bdata = bdata == null ? null : bdata.trim();
    }

    public String getServiceadvantage() {
        return serviceadvantage;
    }

    public void setServiceadvantage(String serviceadvantage) {
        this.serviceadvantage = serviceadvantage == null ? null : serviceadvantage.trim();
    }

    public String getSuccessfulcase() {
        return successfulcase;
    }

    public void setSuccessfulcase(String successfulcase) {
        this.successfulcase = successfulcase == null ? null : successfulcase.trim();
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department == null ? null : department.trim();
    }

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getHomepagestatus() {
		return homepagestatus;
	}

	public void setHomepagestatus(Integer homepagestatus) {
		this.homepagestatus = homepagestatus;
	}

	public Integer getHomepagesort() {
		return homepagesort;
	}

	public void setHomepagesort(Integer homepagesort) {
		this.homepagesort = homepagesort;
	}

	public Integer getProductpagestatus() {
		return productpagestatus;
	}

	public void setProductpagestatus(Integer productpagestatus) {
		this.productpagestatus = productpagestatus;
	}

	public Integer getProductpagesort() {
		return productpagesort;
	}

	public void setProductpagesort(Integer productpagesort) {
		this.productpagesort = productpagesort;
	}

	public Integer getCitypagestatus() {
		return citypagestatus;
	}

	public void setCitypagestatus(Integer citypagestatus) {
		this.citypagestatus = citypagestatus;
	}

	public Integer getCitypagesort() {
		return citypagesort;
	}

	public void setCitypagesort(Integer citypagesort) {
		this.citypagesort = citypagesort;
	}

	public Integer getRegisterpagestatus() {
		return registerpagestatus;
	}

	public void setRegisterpagestatus(Integer registerpagestatus) {
		this.registerpagestatus = registerpagestatus;
	}

	public Integer getRegisterpagesort() {
		return registerpagesort;
	}

	public void setRegisterpagesort(Integer registerpagesort) {
		this.registerpagesort = registerpagesort;
	}

	public String getToken() {
		return token;
	}

	/**
	 * No trim here, so surrounding whitespace in a token is kept.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		// String values are wrapped in single quotes and numbers are not, and city does not appear
		// in the output.
		return "FinancialPlanner{fid=" + fid + ", financialno='" + financialno
				+ "', username='" + username + "', password='" + password
				+ "', fname='" + fname + "', icon='" + icon + "', nickname='"
				+ nickname + "', mobile='" + mobile + "', email='" + email
				+ "', bdata='" + bdata + "', serviceadvantage='"
				+ serviceadvantage + "', successfulcase='" + successfulcase
				+ "', tservicecount=" + tservicecount + ", tinvestmentamout="
				+ tinvestmentamout + ", department='" + department
				+ "', departmentName='" + departmentName + "', status=" + status
				+ ", homepagestatus=" + homepagestatus + ", homepagesort="
				+ homepagesort + ", productpagestatus=" + productpagestatus
				+ ", productpagesort=" + productpagesort + ", citypagestatus="
				+ citypagestatus + ", citypagesort=" + citypagesort
				+ ", registerpagestatus=" + registerpagestatus
				+ ", registerpagesort=" + registerpagesort + ", token='" + token + "'}";
	}

	public String getCity() {
		return city;
	}

	/**
	 * The city is stored without trimming.
	 */
	public void setCity(String city) {
		this.city = city;
	}

}

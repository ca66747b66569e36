/*
 * Maps Chinese bank names and short uppercase bank codes to drawable ids for bank icons. Both
 * static maps are filled once when the class loads. iconsByName is built from two parallel arrays,
 * while iconsByCode holds the same names plus four more banks and their codes. getIconByName does
 * not use either map; it scans the banks list instead, resolving each Bank's name resource through
 * the application instance.
 */
package com.dratalin.user.app.chat;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Bank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankIcons {

	/**
	 * getBanks returns this very list, so callers share it and can change it, and getIconByName
	 * searches only this list.
	 */
	private static List<Bank> banks = new ArrayList<Bank>();
	
	public static HashMap<String, Integer> iconsByName = new HashMap<String, Integer>();
	
	/**
	 * Keys are full Chinese names and uppercase codes, matched exactly by HashMap, so a lower-case
	 * "ccb" finds nothing and get returns null.
	 */
	public static HashMap<String, Integer> iconsByCode;
	
	static{
		// Must stay index-aligned with bankNames, because entry i of each array belongs together;
		// that is why bcm and spdb appear twice, once for each alias name.
		int[] allIcons = {
				R.drawable.abc,R.drawable.ceb,R.drawable.pab,R.drawable.psbc,R.drawable.ccb,R.drawable.icbc,
				R.drawable.bcm,R.drawable.bcm,R.drawable.boc,R.drawable.spdb,R.drawable.spdb,R.drawable.ecitic,
                R.drawable.cib,R.drawable.bos,R.drawable.cmb,R.drawable.cmbc,R.drawable.cgb
        };
		
		String[] bankNames = {
				"中国农业银行","中国光大银行","平安银行","中国邮政储蓄银行","中国建设银行","中国工商银行",
				"交通银行","中国交通银行","中国银行","浦东发展银行","上海浦东发展银行","中信银行",
                "兴业银行","上海银行","招商银行","中国民生银行","广发银行"
        };
		
		// The loop bound comes from bankNames, so a shorter allIcons would throw an index error
		// and class loading would fail.
		for(int i=0;i<bankNames.length;i++){
			iconsByName.put(bankNames[i], allIcons[i]);
		}
		
		iconsByCode = new HashMap<String, Integer>();
		
		iconsByCode.put("中国建设银行", R.drawable.ccb);
		iconsByCode.put("中国工商银行", R.drawable.icbc);
		iconsByCode.put("中国交通银行", R.drawable.bcm);
		iconsByCode.put("交通银行", R.drawable.bcm);
		iconsByCode.put("中国银行", R.drawable.boc);
		iconsByCode.put("浦东发展银行", R.drawable.spdb);
		iconsByCode.put("上海浦东发展银行", R.drawable.spdb);
		iconsByCode.put("中信银行", R.drawable.ecitic);
		iconsByCode.put("兴业银行", R.drawable.cib);
		iconsByCode.put("上海银行", R.drawable.bos);
		iconsByCode.put("招商银行", R.drawable.cmb);
		iconsByCode.put("中国民生银行", R.drawable.cmbc);
		iconsByCode.put("广发银行", R.drawable.cgb);
		iconsByCode.put("中国农业银行", R.drawable.abc);
		iconsByCode.put("中国光大银行", R.drawable.ceb);
		iconsByCode.put("平安银行", R.drawable.pab);
		iconsByCode.put("中国邮政储蓄银行", R.drawable.psbc);
		// These four banks are present only in iconsByCode, not in iconsByName.
		iconsByCode.put("北京农商银行", R.drawable.bjrcb);
		iconsByCode.put("北京银行", R.drawable.bob);
		iconsByCode.put("华夏银行", R.drawable.hxb);
		iconsByCode.put("上海农商银行", R.drawable.srcb);
		
		// bank codes
		iconsByCode.put("CCB", R.drawable.ccb);
		iconsByCode.put("ICBC", R.drawable.icbc);
		iconsByCode.put("BCOM", R.drawable.bcm);
		iconsByCode.put("BOC", R.drawable.boc);
		iconsByCode.put("SPDB", R.drawable.spdb);
		iconsByCode.put("CITIC", R.drawable.ecitic);
		iconsByCode.put("CIB", R.drawable.cib);
		iconsByCode.put("SHB", R.drawable.bos);
		iconsByCode.put("ABC", R.drawable.abc);
		iconsByCode.put("CEB", R.drawable.ceb);
		iconsByCode.put("PAB", R.drawable.pab);
		iconsByCode.put("PSBC", R.drawable.psbc);
		iconsByCode.put("GDB", R.drawable.cgb);
		iconsByCode.put("CMBC", R.drawable.cmbc);
		// Two codes point to the cmb icon, so either spelling resolves.
		iconsByCode.put("CMBCHINA", R.drawable.cmb);
		iconsByCode.put("CMB", R.drawable.cmb);

		 iconsByCode.put("BJRCB", R.drawable.bjrcb);
		 iconsByCode.put("BOB", R.drawable.bob);
		 iconsByCode.put("HXB", R.drawable.hxb);
		 iconsByCode.put("SRCB", R.drawable.srcb);
	}

	public static List<Bank> getBanks() {
		return banks;
	}
	/**
	 * get bank icon
	 * @param name  bank name
	 * @return bank icon
	 */
	public static int getIconByName(String name){
		for(Bank bank:banks){
			// bank.getName() is passed to getString as a resource id, so the match is against the
			// resolved text, and the application instance must already exist.
			String showBankName = HXXCApplication.getInstance().getResources().getString(bank.getName());
			if(showBankName.equals(name)){
				 return bank.getIcon();
			}
		}
		// 0 means no bank matched; check for it before using the result as a drawable id.
		return 0;
	}
}

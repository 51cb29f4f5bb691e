/*
 * Holds one resolver entry as a type label plus an address, and reports whether the label marks it
 * as the first server, the second server or a search domain.
 */
package com.lanletor.appl.elvacocmseriesj2secore.network2;

public class DNS {

	private String type;
	private String address;
	
	public DNS(String type, String address) {
		this.type = type;
		this.address = address;
	}
	
	public String getType(){
		return type;
	}
	
	public String getAddress(){
		return address;
	}
	
	/**
	 * Matching ignores case. A third nameserver, labelled "DNS 3" by getDnsServers, matches none
	 * of these checks.
	 */
	public boolean isDNS1(){
		return type.equalsIgnoreCase("DNS 1");
	}
	
	public boolean isDNS2(){
		return type.equalsIgnoreCase("DNS 2");
	}
	
	public boolean isSearchDomain(){
		return type.equalsIgnoreCase("Domain");
	}
	
	@Override
	public String toString() {
		return "{type=" + type + ", address=" + address + "}";
	}
	

}

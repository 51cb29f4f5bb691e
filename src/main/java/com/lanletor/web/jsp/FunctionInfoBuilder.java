/*
 * Fluent builder that collects a name, function signature and class name, then copies them into a
 * new Jasper FunctionInfo on build(); setters return this so calls chain, and unset values pass
 * through as null.
 */
package com.lanletor.web.jsp;

import org.apache.jasper.deploy.FunctionInfo;

public class FunctionInfoBuilder {
	private String name;
	private String signature;
	private String className;
	
	public FunctionInfoBuilder() {
	}

	public FunctionInfoBuilder setName(String name) {
		this.name = name;
		return this;
	}

	public FunctionInfoBuilder setFunctionSignature(String fnSignature) {
		this.signature = fnSignature;
		return this;
	}

	public FunctionInfoBuilder setFunctionClass(String className) {
		this.className = className;
		return this;
	}
	
	public FunctionInfo build() {
		FunctionInfo fi = new FunctionInfo();
		fi.setName(name);
		fi.setFunctionSignature(signature);
		fi.setFunctionClass(className);
		return fi;
	}
}

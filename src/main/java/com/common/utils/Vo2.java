/*
 * Plain mutable bean with thirteen private fields of mixed types (primitives, String, BigDecimal,
 * and java.util and java.sql date and time types), each with a public getter and setter named by
 * upper-casing the first letter of the field name. These are exactly the names beanToBean builds,
 * so a Vo2 can act as its source or target and covers every type branch there.
 */
package com.common.utils;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public class Vo2 {
	 /**
	  * Primitive getters never return null, so beanToBean never skips these fields for being null,
	  * and a 0 is copied too.
	  */
	 private int filed1;
	 private String filed2;
	 private long filed3;
	 private float filed4;
	 private double filed5;
	 /**
	  * As a target, this is filled from the source value's text, so any value whose toString
	  * BigDecimal accepts works.
	  */
	 private BigDecimal filed6;
	 private String filed7;
	 /**
	  * As a target, text outside short's range throws NumberFormatException and ends the copy.
	  */
	 private short filed8;
	 /**
	  * filed9 is java.util.Date: a source date is taken as it is and a string is parsed. filed10
	  * and filed13 are cast from the source value as is.
	  */
	 private Date filed9;
	 private Time filed10;
	 private String filed11;
	 /**
	  * As a target, this accepts a Timestamp, any other Date, or text in yyyy-MM-dd HH:mm:ss.
	  */
	 private Timestamp filed12;
	 private java.sql.Date filed13;
	 public int getFiled1() {
		 
		 return filed1;
	 }
	 public void setFiled1(int filed1) {
		 this.filed1 = filed1;
	 }
	 public Time getFiled10() {
		 return filed10;
	 }
	 public void setFiled10(Time filed10) {
		 this.filed10 = filed10;
	 }
	 public String getFiled11() {
		 return filed11;
	 }
	 public void setFiled11(String filed11) {
		 this.filed11 = filed11;
	 }
	 public Timestamp getFiled12() {
		 return filed12;
	 }
	 public void setFiled12(Timestamp filed12) {
		 this.filed12 = filed12;
	 }
	 public String getFiled2() {
		 return filed2;
	 }
	 public void setFiled2(String filed2) {
		 this.filed2 = filed2;
	 }
	 
	 public long getFiled3() {
		 return filed3;
	 }
	 public void setFiled3(long filed3) {
		 this.filed3 = filed3;
	 }
	 public float getFiled4() {
		 return filed4;
	 }
	 public void setFiled4(float filed4) {
		 this.filed4 = filed4;
	 }
	 public double getFiled5() {
		 return filed5;
	 }
	 public void setFiled5(double filed5) {
		 this.filed5 = filed5;
	 }
	 public BigDecimal getFiled6() {
		 return filed6;
	 }
	 public void setFiled6(BigDecimal filed6) {
		 this.filed6 = filed6;
	 }
	 public String getFiled7() {
		 return filed7;
	 }
	 public void setFiled7(String filed7) {
		 this.filed7 = filed7;
	 }
	 public short getFiled8() {
		 return filed8;
	 }
	 public void setFiled8(short filed8) {
		 this.filed8 = filed8;
	 }
	 public Date getFiled9() {
		 return filed9;
	 }
	 public void setFiled9(Date filed9) {
		 this.filed9 = filed9;
	 }
	public java.sql.Date getFiled13() {
		return filed13;
	}
	public void setFiled13(java.sql.Date filed13) {
		this.filed13 = filed13;
	}
	
}

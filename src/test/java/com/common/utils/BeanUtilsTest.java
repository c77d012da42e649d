/*
 * Checks BeanUtils. beanToBean copies each readable property of a source bean onto a Vo2 by
 * reflection, converting text to the target property's type. The tests also cover its paging and
 * date parsers, and its helpers for field names and accessor names.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class BeanUtilsTest {

	/** A form-like bean: text for the fields of Vo2; filed10 has no getter. */
	public static class Source {
		/**
		 * Each value is chosen for its target type. "123456789012" exceeds int, so filed3 must be
		 * long. filed2 (null) and filed7 ("") test that the target value is left alone.
		 */
		private String filed1 = "12", filed2 = null, filed3 = "123456789012", filed4 = "1.5", filed5 = "2.25",
				filed6 = "3.75", filed7 = "", filed8 = "7", filed9 = "2008-02-03", filed10 = "x", filed11 = "text", filed12 = "2008-02-03 04:05:06";
		public String getFiled1() { return filed1; }
		public String getFiled2() { return filed2; }
		public String getFiled3() { return filed3; }
		public String getFiled4() { return filed4; }
		public String getFiled5() { return filed5; }
		public String getFiled6() { return filed6; }
		public String getFiled7() { return filed7; }
		public String getFiled8() { return filed8; }
		public String getFiled9() { return filed9; }
		public String getFiled11() { return filed11; }
		public String getFiled12() { return filed12; }
	}

	@Test
	public void beanToBeanConvertsTextToTheTargetTypes() throws Exception {
		Vo2 target = new Vo2();
		target.setFiled2("unchanged");
		target.setFiled7("unchanged");
		// beanToBean returns the same target instance it filled.
		assertEquals(target, BeanUtils.beanToBean(new Source(), target));
		assertEquals(12, target.getFiled1());
		// A null source value leaves the target's value unchanged.
		assertEquals("unchanged", target.getFiled2());
		assertEquals(123456789012L, target.getFiled3());
		assertEquals(1.5f, target.getFiled4(), 0);
		assertEquals(2.25, target.getFiled5(), 0);
		assertEquals(new BigDecimal("3.75"), target.getFiled6());
		// An empty string is skipped in the same way.
		assertEquals("unchanged", target.getFiled7());
		assertEquals(7, target.getFiled8());
		// A date-only string converts to a Date at midnight.
		assertEquals("2008-02-03 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(target.getFiled9()));
		assertEquals("text", target.getFiled11());
		assertEquals(Timestamp.valueOf("2008-02-03 04:05:06"), target.getFiled12());
	}

	@Test
	public void beanToBeanKeepsDatesAsTheyAre() throws Exception {
		Vo2 source = new Vo2();
		// Date and Timestamp values are copied as they are, keeping the .789 milliseconds.
		source.setFiled9(new java.util.Date(1202011506789L));
		source.setFiled12(Timestamp.valueOf("2008-02-03 04:05:06.789"));
		Vo2 target = (Vo2) BeanUtils.beanToBean(source, new Vo2());
		assertEquals(source.getFiled9(), target.getFiled9());
		assertEquals(source.getFiled12(), target.getFiled12());
	}

	@Test(expected = NumberFormatException.class)
	public void beanToBeanThrowsABadNumber() throws Exception {
		Source source = new Source();
		// "12.5" into the int filed1 must throw NumberFormatException rather than truncate.
		source.filed1 = "12.5";
		BeanUtils.beanToBean(source, new Vo2());
	}

	@Test(expected = Exception.class)
	public void beanToBeanRefusesNull() throws Exception {
		// A null source must throw.
		BeanUtils.beanToBean(null, new Vo2());
	}

	@Test
	public void stringToIntDefaults() {
		// Blank or unparsable text falls back by flag: 10 for PAGESIZEFLAG, 0 for STARTINDEXFLAG
		// and -1 for any other name. Spaces are trimmed, so " 25 " gives 25.
		assertEquals(10, BeanUtils.stringToInt(BeanUtils.PAGESIZEFLAG, null));
		assertEquals(0, BeanUtils.stringToInt(BeanUtils.STARTINDEXFLAG, ""));
		assertEquals(-1, BeanUtils.stringToInt("other", null));
		assertEquals(25, BeanUtils.stringToInt(BeanUtils.PAGESIZEFLAG, " 25 "));
		assertEquals(10, BeanUtils.stringToInt(BeanUtils.PAGESIZEFLAG, "abc"));
	}

	@Test
	public void stringToDates() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// With a null pattern, "2008-2-2" parses as 2 February 2008, even with single-digit month
		// and day.
		assertEquals("2008-02-02 00:00:00", f.format(BeanUtils.StringTodate("2008-2-2", null)));
		assertEquals("2008-02-02 09:05:00", f.format(BeanUtils.StringTodate("2008.02.02 09:05", "yyyy.MM.dd HH:mm")));
		// A slash date with an empty pattern gives null rather than an exception.
		assertNull(BeanUtils.StringTodate("02/02/2008", ""));
		assertEquals(Timestamp.valueOf("2003-02-05 00:00:00"), BeanUtils.cString2Timestamp("2003-02-05", null));
		// Text that does not fit the pattern also gives null.
		assertNull(BeanUtils.cString2Timestamp("x", "yyyy"));
	}

	@Test
	public void namesByReflection() {
		String[] fields = BeanUtils.getFields(Vo2.class);
		// Reflection returns fields in no fixed order, so they are sorted. filed13 exists only in
		// Vo2.
		java.util.Arrays.sort(fields);
		assertEquals("[filed1, filed10, filed11, filed12, filed13, filed2, filed3, filed4, filed5, filed6, filed7, filed8, filed9]",
				java.util.Arrays.toString(fields));
		// getSameField lists the shared names, in the order shown. filed10 counts even though
		// Source has no getter for it; filed13 is missing because Source lacks it.
		assertEquals("[filed1, filed10, filed11, filed12, filed2, filed3, filed4, filed5, filed6, filed7, filed8, filed9]",
				BeanUtils.getSameField(new Source(), new Vo2()).toString());
		assertEquals(int.class, BeanUtils.getDeclaredFieldsAndFieldsType(Vo2.class).get("filed1"));
		// The getter name comes from the trimmed input with only its first letter capitalised. The
		// setter name also lower-cases the rest, so "userName" gives "setUsername".
		assertEquals("getUserName", BeanUtils.getBeanGetMethodNameNoLowerCase(" userName "));
		assertEquals("setUsername", BeanUtils.getBeanSetMethodName("userName"));
	}
}

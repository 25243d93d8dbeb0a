/*
 * Computes the calculator's earnings with BigDecimal compound interest. growth turns a yearly
 * percent into a monthly factor (1 + r/1200) raised to a month count. The once and monthly
 * calculations build on that factor and round each result to cents. The public obtain methods run
 * them over the six fixed periods, either as bare plan figures or as CalDataModel rows that pair
 * the plan rate with the bank rate.
 */
package com.sollelia.util;

import com.sollelia.domain.model.CalDataModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The investment calculator: what an amount earns in the plan (12% a year, interest monthly and compounded) against
 * a bank's current account (0.35% a year), over 3 months, 1, 3, 5, 10 and 20 years, put in once or every month.
 */
public class XsMethods {
	public static final double PLAN_RATE = 12;
	public static final double BANK_RATE = 0.35;
	/**
	 * MONTHS and PERIODS are parallel: index i gives a month count and its label, so both must
	 * keep the same length and order.
	 */
	private static final int[] MONTHS = {3, 12, 36, 60, 120, 240};
	private static final String[] PERIODS = {"3个月", "1年", "3年", "5年", "10年", "20年"};

	/** The interest on an amount put in once, at a yearly rate in percent, after the months. */
	public static BigDecimal calculateOnceInvestWithAmount(double amount, double ratePercent, int months) {
		BigDecimal p = BigDecimal.valueOf(amount);
		// Interest is amount × growth − amount. For example, 10000 at 12% for 12 months gives a
		// factor of 1.01^12 ≈ 1.1268250, so 11268.25 − 10000 = 1268.25.
		return p.multiply(growth(ratePercent, months)).subtract(p).setScale(2, RoundingMode.HALF_UP);
	}

	/** The interest on an amount put in at the start of every month, after the months. */
	private static BigDecimal calculateMonthInvestWithAmount(double amount, double ratePercent, int months) {
		BigDecimal p = BigDecimal.valueOf(amount);
		BigDecimal total = BigDecimal.ZERO;
		// Each deposit is made at the start of a month, so the one k months from the end grows for
		// k months, and every deposit earns at least one month. For example, 1000 a month at 12%
		// for 3 months gives 1010 + 1020.10 + 1030.301 = 3060.401; minus the 3000 paid in, that is
		// 60.40. Zero months gives 0.00.
		for (int k = 1; k <= months; k++) {
			total = total.add(p.multiply(growth(ratePercent, k)));
		}
		return total.subtract(p.multiply(BigDecimal.valueOf(months))).setScale(2, RoundingMode.HALF_UP);
	}

	private static BigDecimal growth(double ratePercent, int months) {
		// DECIMAL64 (16 significant digits) bounds the division, which need not terminate. A rate
		// of 12 gives exactly 0.01, while 0.35 gives 0.0002916666666666667; pow rounds the same
		// way.
		BigDecimal monthly = BigDecimal.valueOf(ratePercent).divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
		return BigDecimal.ONE.add(monthly).pow(months, MathContext.DECIMAL64);
	}

	/** The fund's and the bank's earnings on an amount over the months: keys "fund" and "bank". */
	public static Map<String, Float> calculateFundProfitWithAmount(float amount, float ratePercent, int months) {
		Map<String, Float> m = new HashMap<String, Float>();
		// The float arguments widen to double before valueOf, and floatValue keeps only about
		// seven significant digits. The bank figure always uses BANK_RATE, whatever ratePercent
		// is.
		m.put("fund", calculateOnceInvestWithAmount(amount, ratePercent, months).floatValue());
		m.put("bank", calculateOnceInvestWithAmount(amount, BANK_RATE, months).floatValue());
		return m;
	}

	/** The plan's earnings on an amount put in once, for each period. */
	public static List<BigDecimal> obtainOnceInvestResult(double amount) {
		List<BigDecimal> list = new ArrayList<BigDecimal>();
		for (int m : MONTHS) {
			list.add(calculateOnceInvestWithAmount(amount, PLAN_RATE, m));
		}
		return list;
	}

	/** The plan's earnings on an amount put in every month, for each period. */
	public static List<BigDecimal> obtainAppendInvestResult(double amount) {
		List<BigDecimal> list = new ArrayList<BigDecimal>();
		for (int m : MONTHS) {
			list.add(calculateMonthInvestWithAmount(amount, PLAN_RATE, m));
		}
		return list;
	}

	/** Each period's plan and bank earnings on an amount put in once. */
	public static List<CalDataModel> obtainOnceInvestResult(String amount) {
		// parseDouble throws NumberFormatException for empty or non-numeric text and
		// NullPointerException for null, so the caller must check the input first.
		return rows(Double.parseDouble(amount), false);
	}

	/** Each period's plan and bank earnings on an amount put in every month. */
	public static List<CalDataModel> obtainMonthInvestResult(String amount) {
		return rows(Double.parseDouble(amount), true);
	}

	/**
	 * Within a row, the plan and bank columns use the same schedule (once or monthly), so the two
	 * are compared alike.
	 */
	private static List<CalDataModel> rows(double amount, boolean monthly) {
		List<CalDataModel> list = new ArrayList<CalDataModel>();
		for (int i = 0; i < MONTHS.length; i++) {
			CalDataModel row = new CalDataModel();
			row.setTimeString(PERIODS[i]);
			row.setProductProfit(monthly ? calculateMonthInvestWithAmount(amount, PLAN_RATE, MONTHS[i])
					: calculateOnceInvestWithAmount(amount, PLAN_RATE, MONTHS[i]));
			row.setBankProfit(monthly ? calculateMonthInvestWithAmount(amount, BANK_RATE, MONTHS[i])
					: calculateOnceInvestWithAmount(amount, BANK_RATE, MONTHS[i]));
			list.add(row);
		}
		return list;
	}
}

/*
 * Turns a rule string into a Range: a comma list becomes ManyValueRange, a range with a separator
 * becomes MultipleValueRange, a bare number SingleValueRange, and a rule with spaces becomes a
 * ComplexRange whose first token is the plain range and whose later tokens are conditions.
 * Malformed numbers raise NumberFormatException and unknown condition keywords raise
 * Valid8Exception.
 */
package uk.co.zaltenex.valid8.model.condition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.zaltenex.valid8.Valid8Exception;

public class RangeParser {
    private static final char SPACE_CHAR = ' ';
    private static final char COMMA_CHAR = ',';
    private static final char COLON_CHAR = ':';
    private static final char HYPHEN_CHAR = '-';
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final String ASTERISK = "*";

    public Range parse(String aRule) {
        // A space anywhere means conditions follow, so a list written with spaces after its commas
        // would be split as conditions instead.
        int index = aRule.indexOf(SPACE_CHAR);
        if (index == -1)  {
            index = aRule.indexOf(COMMA_CHAR);
            if (index != -1) {
                // value list component
                return parseList(aRule);
            }
            // full numeric range specification
            return parseSimple(aRule);
        }
        // we have compound conditions
        String [] tokens = aRule.split(SPACE);
        // Token 0 is the count rule and conditions start at index 2, so token 1 is never read.
        Range simple = parseSimple(tokens[0]);
        Compound [] compounds = parseCompounds(tokens);
        return new ComplexRange (aRule, simple, compounds);
    }
    
    private Compound [] parseCompounds(String [] aTokens) {
        List<Compound> compounds = new ArrayList<Compound>();
        // The first compound always carries AND, so its value alone starts the fold in
        // ComplexRange.
        Compounder compounder = Compounder.AND; // this is default
        // Each condition is specifier, keyword and, for =, ==, <> and in, one value token,
        // optionally followed by and/or joining the next; for example the tokens G.1 = 'Y' or H
        // exists give two compounds, AND then OR.
        for (int index = 2; index < aTokens.length; ) {
            String specifier = aTokens[index++];
            String type = aTokens[index++];
            Condition condition = Condition.lookup(type);
            if (condition == null)
                throw new Valid8Exception("Unknown token parsing condition: " + type);
            WhenCondition when;
            switch (condition) {
            case NOT_EQUALS:
                when = new WhenNotEquals(specifier, aTokens[index++]);
                break;
            case IN:
                when = new WhenIn(specifier, aTokens[index++]);
                break;
            case PRESENT:
                when = new WhenPresent(specifier);
                break;
            case BLANK:
                when = new WhenBlank(specifier);
                break;
            case EXISTS:
                when = new WhenExistance(specifier, true);
                break;
            case DOES_NOT_EXIST:
                when = new WhenExistance(specifier, false);
                break;
            // Both = and == reach this branch and build the same equality test.
            default:
                when = new WhenEquals(specifier, aTokens[index++]);
                break;
            }
            Compound compound = new Compound();
            compound.setCompounder(compounder);
            compound.setWhen(when);
            compounds.add(compound);
            if (index < aTokens.length)
                compounder = Compounder.valueOf(aTokens[index++].toUpperCase());
        }
        return compounds.toArray(new Compound[] {});
    }
    
    private Range parseList(String aListRule) {
        String[] values = aListRule.split(COMMA);
        ArrayList<Integer> validValues = new ArrayList<Integer>();
        for (String value : values) {
            validValues.add(Integer.parseInt(value));
        }
        Integer[] valid = validValues.toArray(new Integer[] {});
        // Sorting lets ManyValueRange take its bounds from the first and last entries; for example
        // 5,1,3 becomes [1, 3, 5].
        Arrays.sort(valid);
        return new ManyValueRange(aListRule, valid);
    }

    private Range parseSimple(String aSimpleRule) {
        // allow for either colon or hyphen
        int index = aSimpleRule.indexOf(COLON_CHAR);
        if (index != -1) {
            return parseSimple(aSimpleRule, index);
        }
        // The colon is checked first, so a rule containing both characters splits at the colon.
        index = aSimpleRule.indexOf(HYPHEN_CHAR);
        if (index != -1) {
            return parseSimple(aSimpleRule, index);
        }
        // simple single value range - no indication of a range
        return new SingleValueRange(aSimpleRule, Integer.parseInt(aSimpleRule));
    }

    private Range parseSimple(String aSimpleRule, int aIndex) {
        int lower = Integer.parseInt(aSimpleRule.substring(0, aIndex));
        // An asterisk after the separator means no upper limit: 2:* accepts 2 up to
        // Integer.MAX_VALUE.
        if (aSimpleRule.substring(aIndex + 1).equals(ASTERISK)) {
            return new MultipleValueRange(aSimpleRule, lower, Integer.MAX_VALUE);
        }
        else {
            int upper = Integer.parseInt(aSimpleRule.substring(aIndex + 1));
            return new MultipleValueRange(aSimpleRule, lower, upper);
        }
    }
}

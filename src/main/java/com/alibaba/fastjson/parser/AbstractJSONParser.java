/*
 * Builds Java values from the token stream of the lexer supplied by a subclass through getLexer,
 * which every method here fetches again rather than keeping in a field. parse switches on the
 * current token: literals become a Number, String, Date, Boolean or null, while braces and
 * brackets go through parseObject and parseArray, and parseArray calls back into parse for each
 * element. Every branch consumes the tokens it reads, so the lexer is left on the token after the
 * value. accept and acceptIdent check the expected token, record the furthest failure position and
 * throw on mismatch; config and isEnabled pass feature flags to the lexer.
 */
package com.alibaba.fastjson.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.Date;

public abstract class AbstractJSONParser implements JSONParser {

    /**
     * Every method here calls this again instead of caching the result, so it must return the same
     * lexer for the whole parse.
     */
    public abstract JSONScanner getLexer();

    /**
     * Fills a new JSONObject through the single-argument parseObject and returns it.
     */
    public JSONObject parseObject() {
        JSONObject object = new JSONObject();
        parseObject(object);
        return object;
    }

    /**
     * Expects the lexer on '[' and leaves it on the token after the matching ']'. With
     * AllowArbitraryCommas on, runs of commas before an element are skipped, so [1,,2] gives two
     * elements; with it off, such a comma reaches parse and throws. Elements are added in order,
     * nulls included.
     */
    public final void parseArray(Collection array) {
        JSONLexer lexer = getLexer();

        accept(JSONToken.LBRACKET);
        while (true) {
            if (isEnabled(Feature.AllowArbitraryCommas)) {
                while (lexer.token() == JSONToken.COMMA) {
                    lexer.nextToken();
                    continue;
                }
            }

            if (lexer.token() == JSONToken.RBRACKET) {
                break;
            }

            Object value = parse();

            array.add(value);

            // A trailing comma before ']' is accepted, because the next pass sees RBRACKET and
            // breaks, so [1,] gives one element.
            if (lexer.token() == JSONToken.COMMA) {
                lexer.nextToken();
                continue;
            }
        }

        accept(JSONToken.RBRACKET);
    }

    public Object parse() {
        JSONLexer lexer = getLexer();
        Object value;
        // Each case reads the literal before calling nextToken, because advancing replaces the
        // lexer's current value.
        switch (lexer.token()) {
            case LITERAL_INT: {
                Number intValue = lexer.integerValue();
                lexer.nextToken();
                value = intValue;
                break;
            }
            case LITERAL_FLOAT: {
                Number doubleValue;
                // UseBigDecimal keeps the literal's full precision; otherwise its text goes
                // through Double.parseDouble, so 0.1 becomes the nearest double.
                if (isEnabled(Feature.UseBigDecimal)) {
                    doubleValue = lexer.decimalValue();
                } else {
                    String val = lexer.numberString();
                    doubleValue = Double.parseDouble(val);
                }
                lexer.nextToken();
                value = doubleValue;
                break;
            }
            case LITERAL_STRING:
                String stringLiteral = lexer.stringVal();
                lexer.nextToken();

                // A second scanner over the string's contents tries an ISO 8601 match; a match
                // yields a java.util.Date from its calendar, anything else stays a String.
                if (lexer.isEnabled(Feature.AllowISO8601DateFormat)) {
                    JSONScanner iso8601Lexer = new JSONScanner(stringLiteral);
                    if (iso8601Lexer.scanISO8601DateIfMatch()) {
                        value = iso8601Lexer.getCalendar().getTime();
                    } else {
                        value = stringLiteral;
                    }
                } else {
                    value = stringLiteral;
                }
                break;
            case TRUE:
                lexer.nextToken();
                value = Boolean.TRUE;
                break;
            case FALSE:
                lexer.nextToken();
                value = Boolean.FALSE;
                break;
            case NULL:
                lexer.nextToken();
                value = null;
                break;
            // Reads the form new Date(n): the identifier must be exactly Date, then '(', an
            // integer used as milliseconds since the epoch, then ')'. The integer is read before
            // accept(LITERAL_INT) moves past it; new Date(0) gives the epoch instant.
            case NEW:
                lexer.nextToken();

                acceptIdent("Date");
                accept(JSONToken.LPAREN);

                long time = lexer.integerValue().longValue();
                accept(JSONToken.LITERAL_INT);

                accept(JSONToken.RPAREN);
                value = new Date(time);
                break;
            case LBRACE: {
                JSONObject object = new JSONObject();
                parseObject(object);
                value = object;
                break;
            }
            case LBRACKET: {
                JSONArray array = new JSONArray();
                value = array;

                parseArray(array);
                break;
            }
            // Any other token here, such as ']' or ':', is reported with its token name and string
            // value.
            default:
                throw new JSONException("TODO " + lexer.token().name() + " " + lexer.stringVal());
        }

        return value;
    }

    public void config(Feature feature, boolean state) {
        getLexer().config(feature, state);
    }

    public boolean isEnabled(Feature feature) {
        return getLexer().isEnabled(feature);
    }

    /**
     * Advances only when the current token matches; on a mismatch it records the position and
     * throws, leaving the lexer where it stopped.
     */
    public final void accept(JSONToken token) {
        JSONLexer lexer = getLexer();
        if (lexer.token() != token) {
            setErrorEndPos(lexer.pos());
            throw new JSONException("syntax error, expect " + token + ", actual " + lexer.token());
        }
        lexer.nextToken();
    }

    /**
     * Same check for an IDENTIFIER whose text must equal value exactly, case included.
     */
    public final void acceptIdent(String value) {
        JSONLexer lexer = getLexer();
        if (lexer.token() != JSONToken.IDENTIFIER || !value.equals(lexer.stringVal())) {
            setErrorEndPos(lexer.pos());
            throw new JSONException("syntax error, expect " + value + ", actual " + lexer.stringVal());
        }
        lexer.nextToken();
    }

    /**
     * Furthest position at which accept or acceptIdent failed; -1 until the first failure, and
     * only ever raised.
     */
    private int errorEndPos = -1;

    private void setErrorEndPos(int errPos) {
        if (errPos > errorEndPos) {
            errorEndPos = errPos;
        }
    }

    /**
     * With AutoCloseSource on, closing before the lexer reaches end of input throws and reports
     * the leftover token; with it off, nothing is checked.
     */
    public void close() {
        JSONLexer lexer = getLexer();

        if (isEnabled(Feature.AutoCloseSource)) {
            if (!lexer.isEOF()) {
                throw new JSONException("not close json text, token : " + lexer.token());
            }
        }
    }
}

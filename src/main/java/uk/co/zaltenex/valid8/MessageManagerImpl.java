package uk.co.zaltenex.valid8;

import java.util.Locale;

import org.springframework.context.MessageSource;

/**
 * Message manager over a Spring MessageSource. Each argument is put between the start and end
 * field delimiters before it fills its {n} place in the message.
 */
public class MessageManagerImpl implements MessageManager {

    private MessageSource mMessageSource;

    private String mStartFieldDelimiter = "";

    private String mEndFieldDelimiter = "";

    @Override
    public String getMessage(final String aId, final Object... aParams) {
        final Object[] params = new Object[aParams.length];
        for (int i = 0; i < aParams.length; i++) {
            params[i] = mStartFieldDelimiter + aParams[i] + mEndFieldDelimiter;
        }
        return mMessageSource.getMessage(aId, params, Locale.getDefault());
    }

    public void setMessageSource(final MessageSource aMessageSource) {
        mMessageSource = aMessageSource;
    }

    public void setStartFieldDelimiter(final char aStartFieldDelimiter) {
        mStartFieldDelimiter = String.valueOf(aStartFieldDelimiter);
    }

    public void setEndFieldDelimiter(final char aEndFieldDelimiter) {
        mEndFieldDelimiter = String.valueOf(aEndFieldDelimiter);
    }
}

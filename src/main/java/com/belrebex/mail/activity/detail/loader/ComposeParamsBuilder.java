/*
 * Encodes the compose state into a '!'-prefixed URL query string. The string carries the body
 * length and offset, an optional footer offset, an optional plain-text length and offset, quote
 * style and message format. It may also carry the signature, identity name and email and original
 * message key, followed by cursor position and quoted-text mode. Setters store values and return
 * the builder for chaining. build() starts a fresh Uri.Builder that the put helpers write into, so
 * those helpers only work during build(). composedBody, identity, quoteStyle, messageFormat and
 * quotedTextMode are dereferenced unconditionally and must be set before build().
 */
package com.belrebex.mail.activity.detail.loader;

import android.net.Uri;

import com.fsck.k9.mail.internet.TextBody;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.helper.IdentityField;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.vo.Identity;
import com.belrebex.mail.vo.QuotedTextMode;

public class ComposeParamsBuilder {
    private TextBody      composedBody;
    private TextBody      plainBody;
    private InsertableHtmlContent footerContent;
    private SimpleMessageFormat messageFormat;
    private MailWriteActivity.QuoteStyle quoteStyle;
    private int           cursorPosition;
    private Identity      identity;
    private boolean       includeSignature;
    private QuotedTextMode quotedTextMode;
    private MessageReference originalMessage;
    private String signature;
    /**
     * Created anew by each build() call, so repeated builds do not carry over parameters.
     */
    private Uri.Builder   builder;
    private boolean       includeIdentity;

    /**
     * Takes a primitive int, while putIntegerParam below takes a boxed Integer from TextBody.
     */
    private void putIntParam(IdentityField name, int i) {
        putParam(name, Integer.toString(i));
    }

    private void putEnumParam(IdentityField name, Enum<?> e) {
        putParam(name, e.name());
    }

    private void putIntegerParam(IdentityField name, Integer i) {
        putParam(name, i.toString());
    }

    private void putParam(IdentityField name, String param) {
        // Uri.Builder percent-encodes both key and value, so a signature or name containing '&' or
        // '=' stays one parameter.
        builder.appendQueryParameter(name.value(), param);
    }

    public String build() {
        builder = new Uri.Builder();

        // Both stored values are needed. If either is missing, the whole text is described
        // instead: a body text of "Hello" gives LENGTH=5 and OFFSET=0.
        if (composedBody.getComposedMessageLength() != null &&
                composedBody.getComposedMessageOffset() != null) {
            putIntegerParam(IdentityField.LENGTH, composedBody.getComposedMessageLength());
            putIntegerParam(IdentityField.OFFSET, composedBody.getComposedMessageOffset());
        } else {
            putIntParam(IdentityField.LENGTH, composedBody.getText().length());
            putIntParam(IdentityField.OFFSET, 0);
        }

        // The footer offset is written only when footer content was supplied.
        if (footerContent != null) {
            putIntParam(IdentityField.FOOTER_OFFSET, footerContent.getFooterOffset());
        }

        // The plain-text parameters are written only for a separate plain body, with the same
        // whole-text fallback as the composed body.
        if (plainBody != null) {
            Integer plainLength = plainBody.getComposedMessageLength();
            Integer plainOffset = plainBody.getComposedMessageOffset();

            if (plainLength != null && plainOffset != null) {
                putIntegerParam(IdentityField.PLAIN_LENGTH, plainLength);
                putIntegerParam(IdentityField.PLAIN_OFFSET, plainOffset);
            } else {
                putIntParam(IdentityField.PLAIN_LENGTH, plainBody.getText().length());
                putIntParam(IdentityField.PLAIN_OFFSET, 0);
            }
        }

        // Enums are written by constant name, so renaming a constant changes the encoded string.
        putEnumParam(IdentityField.QUOTE_STYLE, quoteStyle);
        putEnumParam(IdentityField.MESSAGE_FORMAT, messageFormat);

        // The signature is written only when the identity uses signatures and the caller also
        // asked for it.
        if (identity.getSignatureUse() && includeSignature) {
            putParam(IdentityField.SIGNATURE, signature);
        }

        // includeIdentity defaults to false, so the name and email are omitted unless it is set.
        if (includeIdentity) {
            putParam(IdentityField.NAME, identity.getName());
            putParam(IdentityField.EMAIL, identity.getEmail());
        }

        if (originalMessage != null) {
            putParam(IdentityField.ORIGINAL_MESSAGE, originalMessage.toKeyString());
        }

        // cursorPosition is written even if never set, and then it is 0.
        putIntParam(IdentityField.CURSOR_POSITION, cursorPosition);
        putEnumParam(IdentityField.QUOTED_TEXT_MODE, quotedTextMode);

        // getEncodedQuery returns "key=value&..." without a leading '?'; char-plus-String
        // concatenation then prefixes '!'.
        return '!' + builder.build().getEncodedQuery();
    }

    /**
     * Nothing is validated when a setter runs; missing required values only surface in build().
     */
    public ComposeParamsBuilder setComposedBody(TextBody composedBody) {
        this.composedBody = composedBody;
        return this;
    }

    public ComposeParamsBuilder setPlainBody(TextBody plainBody) {
        this.plainBody = plainBody;
        return this;
    }

    public ComposeParamsBuilder setCursorPosition(int cursorPosition) {
        this.cursorPosition = cursorPosition;
        return this;
    }

    public ComposeParamsBuilder setIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    public ComposeParamsBuilder setIncludeIdentity(boolean includeIdentity) {
        this.includeIdentity = includeIdentity;
        return this;
    }

    public ComposeParamsBuilder setMessageFormat(SimpleMessageFormat messageFormat) {
        this.messageFormat = messageFormat;
        return this;
    }

    public ComposeParamsBuilder setOriginalMessage(MessageReference originalMessage) {
        this.originalMessage = originalMessage;
        return this;
    }

    public ComposeParamsBuilder setQuoteStyle(MailWriteActivity.QuoteStyle quoteStyle) {
        this.quoteStyle = quoteStyle;
        return this;
    }

    public ComposeParamsBuilder setQuotedTextMode(QuotedTextMode quotedTextMode) {
        this.quotedTextMode = quotedTextMode;
        return this;
    }

    public ComposeParamsBuilder setFooterContent(InsertableHtmlContent footerContent) {
        this.footerContent = footerContent;
        return this;
    }

    public ComposeParamsBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public ComposeParamsBuilder setIncludeSignature(boolean includeSignature) {
        this.includeSignature = includeSignature;
        return this;
    }

}

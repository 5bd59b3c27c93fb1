package org.d2002.messagemanager.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.Misc;
import org.eclipse.core.internal.content.Util;

/**
 * <b>Abstract incoming message object allowing (un)marshalling.</b>
 * <p>
 * To describe an incoming message you have to create a class deriving from this {@link AbstractMessageIncoming}. Then you have to override the {@link #unmarshall(AbstractMessageOutgoing, int[])} function in which you should :
 * <ul>
 * <li>call the {@link #unmarshallAString(int[], String)} function to check if the message is the one you expect.
 * <li>create the attribute composing the message
 * <li>throw an exception if the attributes received are not the one you expect.
 * </ul>
 * The unmarshall exception can be handled either in an exception management function that should be defined in the
 * {@link AbstractMessageOutgoing} or in the {@link #unmarshall(AbstractMessageOutgoing, int[])} function.
 * </p>
 * 
 * @see AbstractMessageOutgoing
 * @see AbstractMessageProcessor
 * @see AbstractMessageSequence
 */
public abstract class AbstractMessageIncoming<REQUEST extends AbstractMessageOutgoing> extends AbstractMessage {

	private AbstractMessageProcessor messageProcessor;
	private String string;
	private int[] payload;
	private MessageException exception;


	/**
	 * Returns every group of a full match of the whole payload, group 0 first; returns null when
	 * there is no match, so callers must check for null.
	 */
	public static List<String> unmarshallAString(int[] bytes, String patternString) {
		Pattern pattern = Pattern.compile(patternString);
		// Decodes with the platform default charset; the pattern must match the entire text, not a
		// part of it.
		String message = new String(Misc.int2Byte(bytes));
		// The escaped copies are used only for logging; matching runs on the raw text. Note that
		// newline is shown as <cr> and carriage return as <nl>.
		String message2 = message.replace("\n", "<cr>").replace("\r", "<nl>").replace("\t", "<tab>");
		String patternString2 = patternString.replace("\n", "<cr>").replace("\r", "<nl>").replace("\t", "<tab>");
		Matcher matcher = pattern.matcher(message);
		if (matcher.matches()) {
			List<String> groupList = new ArrayList<String>();
			// groupCount excludes group 0, hence the +1; unmatched optional groups add null
			// entries.
			for (int i = 0; i < (matcher.groupCount() + 1); i++) {
				groupList.add(matcher.group(i));
			}
			Activator.logger.debug(1,	"rx >     [" + message2 + "] matchs pattern [" + patternString2 + "] with group" + Util.toListString(groupList.toArray(), ",").replace("\n", "<cr>").replace("\r", "<nl>").replace("\t", "<tab>"));
			return groupList;
		} else {
			Activator.logger.debug(1,	"rx >     [" + message2 + "] does not match pattern [" + patternString2 + "]");
			return null;
		}
	}

	// Getters
	public final AbstractMessageProcessor getMessageProcessor() {
		return messageProcessor;
	}

	@Override
	public String toString() {
		return string;
	}

	public String toDetailedString() {
		return toString() + " [" + Misc.byteArrayToString(payload) + "]";
	}

	// Exception
	public final MessageException GetException() {
		return exception;
	}

	/**
	 * This function should be overridden by any object extending {@link AbstractMessageIncoming} object.
	 * The implementation of this function should :
	 * <ol>
	 * <li>Grab the matching groups of the incoming formated message like : List&lt;String&gt; matches = unmarshallAString(bytes, "007\\d{1,2}(/\\=(\\S*))?[CR]");
	 * </li>
	 * <li>
	 * Create the attribute composing the message and to be gathered public local attributes (final is preferable) with the name accordingly to the matching pattern.
	 * Like (matches.get(2) &lt;-&gt; final String var2)
	 * </li>
	 * <li>in case of problem throws the corresponding exception</li>
	 * </ol>
	 * 
	 * @param command
	 * @param bytes payload
	 * @see AbstractMessageIncoming
	 * @return a human readable string if the command is matching or null if the command is not matching
	 * @throws MessageException
	 * 
	 */
	public String unmarshall(REQUEST command, int[] bytes) throws MessageException { // default implementation matches nothing
		// Returning null means no match, so the static unmarshall moves on to the next candidate
		// class.
		return null;
	}

	/**
	 * This function should not be defined (better implement the {@link #unmarshall(AbstractMessageOutgoing, int[])} function locally).
	 * 
	 * Unmarshall the answer raw string information gathered from device that is passed by the {@link AbstractMessageProcessor}.
	 * 
	 * @param messageProcessor
	 * @param command
	 * @param bytes
	 * @param answerClasses
	 * @see AbstractMessageIncoming
	 * @see AbstractMessageProcessor
	 * @see #unmarshall(AbstractMessageOutgoing, int[])
	 * @return a {@link AbstractMessageIncoming} or null if non could match the response.
	 * @throws MessageException in case of a known problem
	 */
	//builds AnswerObjects based on current answer, returns anyone of the send answer objects
	@SuppressWarnings({ "unchecked" })
	public static AbstractMessageIncoming unmarshall(AbstractMessageProcessor messageProcessor, AbstractMessageOutgoing command, int[] bytes, Class<? extends AbstractMessageIncoming>[] answerClasses) throws MessageException {
		// Tries the candidates in array order and returns the first whose unmarshall gives a
		// non-null string, so put more specific classes first. Null entries are skipped; an empty
		// array gives null.
		for (Class<? extends AbstractMessageIncoming> answerClass : answerClasses) {
			AbstractMessageIncoming answerMsg = null;
			try {
				if (answerClass == null) {
					continue;
				}
				// Needs a public no-argument constructor; the processor and payload are set before
				// the instance's unmarshall runs so it can use them.
				answerMsg = (AbstractMessageIncoming) answerClass.newInstance();
				answerMsg.messageProcessor = messageProcessor;
				answerMsg.payload = bytes;
				answerMsg.string = answerMsg.unmarshall(command, bytes); // first the unmarshall.
				if (answerMsg.string == null) {
					continue;
				}
				return answerMsg;
			} catch (IllegalAccessException e) {
				// next answer class
			} catch (MessageException e) {
				// A MessageException raised by a built instance does not stop the search with a
				// throw: the instance is returned carrying the exception, so the request can end
				// on it.
				if (answerMsg != null) { // on a rethrown the message on self handled exception
					answerMsg.exception = e;
					answerMsg.string = e.getMessage();
					return answerMsg;
				} else {
					// Reached only if newInstance threw a MessageException, which a no-argument
					// constructor may throw undeclared.
					throw e;
				}
			} catch (Throwable e) {// thrown e exception in a proper format
				if (answerMsg != null) { // on a rethrown the message on self handled exception
					answerMsg.exception = new MessageException("Unable to unmarshall " + Misc.byteArrayToString(bytes), e);
					// The string may be null when the cause has no message; the instance is still
					// returned because the exception is set.
					answerMsg.string = e.getMessage();
					return answerMsg;
				} else {
					throw new RuntimeException(e);
				}
			}
		}
		// No candidate matched: the caller treats these bytes as not belonging to this request.
		return null; // not an exception normally.
	}

	public int[] getRawMessagePayload() {
		return payload;
	}
}

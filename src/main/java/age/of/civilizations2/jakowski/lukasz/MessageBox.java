/*
 * The notices a civilization has received, newest last.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a civilization's received messages in arrival order. addMessage appends, getMessage and
 * removeMessage take a list index, and a removal moves every later message's index down by one.
 */
class MessageBox {
	private final List<Message> lMessages = new ArrayList<Message>();

	protected void addMessage(Message message) {
		lMessages.add(message);
	}

	protected Message getMessage(int i) {
		return lMessages.get(i);
	}

	protected void removeMessage(int i) {
		lMessages.remove(i);
	}

	protected int getMessagesSize() {
		return lMessages.size();
	}
}

/*
 * A notice in a civilization's message box, sent by iFromCivID; iValue is the province or amount
 * it is about. It leaves the box when iNumOfTurnsLeft reaches 0.
 */
package age.of.civilizations2.jakowski.lukasz;

class Message {
	protected int iFromCivID;
	protected int iValue;
	protected int iNumOfTurnsLeft = 5;
	protected Message_Type messageType;

	protected Message(int iFromCivID, int iValue) {
		this.iFromCivID = iFromCivID;
		this.iValue = iValue;
	}

	protected int getBGImageID() {
		return Images.messages;
	}

	protected int getImageID() {
		return Images.diplo_message;
	}

	protected MenuElement_Hover_v2 getHover() {
		return null;
	}

	protected void onAccept(int iCivID) {
	}

	protected void onDecline(int iCivID) {
	}

	protected void onAction(int iMessageID) {
	}
}

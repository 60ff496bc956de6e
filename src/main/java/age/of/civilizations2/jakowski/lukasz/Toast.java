/*
 * A short notice in the lower middle of the screen: one or more lines, each in its colour, shown
 * until its time is up.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one or more coloured lines for a limited time. setInView copies the lines and colours and
 * stamps the current time, and getInView compares that stamp plus iTimeInView with the clock. draw
 * stacks the lines so the block ends two button heights above the screen bottom, with each line on
 * a dark box sized to its text.
 */
class Toast {
	protected List<String> lTexts = new ArrayList<String>();
	protected List<Color> lColors = new ArrayList<Color>();
	private long lTime = 0;
	private int iTimeInView = 2500;

	protected void setInView(String sText, Color color) {
		List<String> lText = new ArrayList<String>();
		List<Color> lColor = new ArrayList<Color>();
		lText.add(sText);
		lColor.add(color);
		setInView(lText, lColor);
	}

	protected void setInView(List<String> lText, List<Color> lColor) {
		// Copies are taken, so later changes to the caller's lists do not alter the toast.
		lTexts = new ArrayList<String>(lText);
		lColors = new ArrayList<Color>(lColor);
		lTime = System.currentTimeMillis();
		// Every new toast resets the time to 2500 ms, so setTimeInView only takes effect when
		// called after setInView.
		iTimeInView = 2500;
	}

	protected void setTimeInView(int iTimeInView) {
		this.iTimeInView = iTimeInView;
	}

	protected boolean getInView() {
		// Shown until the stamp is more than iTimeInView ms old; with no lines it is never shown.
		return !lTexts.isEmpty() && lTime + iTimeInView >= System.currentTimeMillis();
	}

	protected String getText() {
		return lTexts.isEmpty() ? "" : lTexts.get(0);
	}

	protected void draw(SpriteBatch sb) {
		if (!getInView())
			return;
		// The block's top moves up one row per line: 3 lines with text height 20 and padding 10
		// start 90 above the two-button margin.
		int iY = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 2 - lTexts.size() * (CFG.TEXT_HEIGHT + CFG.PADDING);
		for (int i = 0; i < lTexts.size(); i++) {
			CFG.glyphLayout.setText(CFG.fontMain, lTexts.get(i));
			int iWidth = (int) CFG.glyphLayout.width;
			sb.setColor(new Color(0, 0, 0, 0.75f));
			ImageManager.getImage(Images.pix255_255_255).draw(sb, CFG.GAME_WIDTH / 2 - iWidth / 2 - CFG.PADDING,
					iY - CFG.PADDING / 2 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth + CFG.PADDING * 2, CFG.TEXT_HEIGHT + CFG.PADDING);
			sb.setColor(Color.WHITE);
			// lColors needs at least as many entries as lTexts, since each line takes the colour
			// at its index.
			CFG.drawText(sb, lTexts.get(i), CFG.GAME_WIDTH / 2 - iWidth / 2, iY, lColors.get(i));
			iY += CFG.TEXT_HEIGHT + CFG.PADDING;
		}
	}
}

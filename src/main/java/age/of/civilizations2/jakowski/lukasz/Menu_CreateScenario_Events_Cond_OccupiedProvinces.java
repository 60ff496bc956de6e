/*
 * Edits one condition of the scenario event trigger being built, addressed through
 * CFG.eventsManager.iCreateEvent_EditTriggerID and iCreateEvent_EditConditionID, which must stay
 * valid while the menu lives. Buttons set the join type (AND, NOT or OR), open the civilization
 * and province selection views, and a 0–100 slider stores a percentage in the condition's value.
 * Every change is written in place by actionElement. The colour overrides, labels and drawn flag
 * read the condition back, so they reflect the stored civilization, provinces and join type. draw
 * overlays the chosen civilization's flag, or a fallback image, on the civilization button.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

class Menu_CreateScenario_Events_Cond_OccupiedProvinces extends SliderMenu {
	
	protected Menu_CreateScenario_Events_Cond_OccupiedProvinces(){
		final List<MenuElement> lmenu = new ArrayList<>();
		
		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH/3, CFG.BUTTON_HEIGHT, true) {
			@Override
			protected Color getColor(boolean isChecked){
				if(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.AND)
					return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
				return super.getColor(isChecked);
			}
		});
		
		lmenu.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH/3, posY, CFG.GAME_WIDTH/3, CFG.BUTTON_HEIGHT, true) {
			@Override
			protected Color getColor(boolean isChecked){
				if(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.NOT)
					return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
				return super.getColor(isChecked);
			}
		});
		// The last third starts at 2*(GAME_WIDTH/3) and is GAME_WIDTH - 2*(GAME_WIDTH/3)
		// wide, so it absorbs rounding. For example, width 1000 gives 333, 333 and 334.
		lmenu.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH/3*2, posY, CFG.GAME_WIDTH-CFG.GAME_WIDTH/3*2, CFG.BUTTON_HEIGHT, true){
		@Override
			protected Color getColor(boolean isChecked){
				if(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.OR)
					return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
				return super.getColor(isChecked);
			}
		});
		
		posY += lmenu.get(lmenu.size()-1).getHeight()+CFG.PADDING;
		lmenu.add(new Button_Menu(null, (int)(50*CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		posY += lmenu.get(lmenu.size()-1).getHeight()+CFG.PADDING;
		lmenu.add(new Button_Menu(null, (int)(50*CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		// Double padding comes before the slider, and the slider is BUTTON_HEIGHT - 2*PADDING
		// tall, which keeps its row close to a button row's height overall.
		posY += lmenu.get(lmenu.size()-1).getHeight()+CFG.PADDING*2;
		// The range is 0 to 100, and the slider starts at the condition's stored value, so
		// reopening the menu shows the saved percentage.
		lmenu.add(new Slider_BG(0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT-CFG.PADDING*2, 
				0, 100, 
				CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue()) {
			@Override
			protected String getDrawText(){
				// updateLanguage sets the label to end with ": ", so a value of 40 draws as the
				// label followed by "40%".
				return getText()+getCurrent()+"%";
			}
		});
		
		posY += lmenu.get(lmenu.size()-1).getHeight()+CFG.PADDING;
		initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT*3/4, false, false), 
				0, CFG.BUTTON_HEIGHT*3/4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT*3/4, lmenu);
		updateLanguage();
	}
	
	@Override
	protected final void actionElement(int position){
		switch(position){
			case 0: onBackPressed(); break;
			case 1:
				CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType = Event_Type.AND;
				CFG.toast.setInView(getMenuElement(position).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
				break;
			case 2:
				CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType = Event_Type.NOT;
				CFG.toast.setInView(getMenuElement(position).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
				break;
			case 3:
				CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType = Event_Type.OR;
				CFG.toast.setInView(getMenuElement(position).getText(), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
				break;
			// Marks the pending selection as the occupying civilization before opening the
			// civilization selection view.
			case 4: CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_CIV_CONTROL_OCCUPIED;
					CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_CIV); break;
			case 5:
				// The selection is cleared and refilled from the condition's stored provinces, so
				// the province view starts from the current list.
				CFG.game.getSelectedProvinces().clearSelectedProvinces();
				for(int i=0;i<CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size();i++)
					CFG.game.getSelectedProvinces().addProvince(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().get(i));
				
				CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_OCCUPIED_PROVINCES;
				CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
				break;
			case 6:
				// The slider's current value is copied into the condition each time an action
				// fires for it. The stored value therefore stays within 0–100.
				CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).setValue(getMenuElement(position).getCurrent());
				break;
		}
	}
	
	@Override
	protected void draw(final SpriteBatch spriteBatch, final int startX, final int startY, final boolean viewActive) {
		super.beginClip(spriteBatch, startX, startY, viewActive);
		super.drawMenu(spriteBatch, startX, startY, viewActive);
		try{
			// The civilization ID is used directly as an index into getCiv. An ID that is out of
			// range throws IndexOutOfBoundsException, and the catch draws a random-civilization
			// image in the same place instead. The flag is centred on half of element 4's text
			// offset horizontally and on the element's vertical middle, with the image's own
			// height subtracted from y.
			CFG.game.getCiv(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()).getFlag().draw(spriteBatch, 
			getMenuElement(4).getPosX()+getMenuElement(4).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+startX, 
			-CFG.game.getCiv(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()).getFlag().getHeight()+getMenuElement(4).getPosY()+getMenuPosY()+getMenuElement(4).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+startY,
			CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}catch(IndexOutOfBoundsException e){
			ImageManager.getImage(Images.randomCivilizationFlag).draw(spriteBatch, 
			getMenuElement(4).getPosX()+getMenuElement(4).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+startX, 
			-ImageManager.getImage(Images.randomCivilizationFlag).getHeight()+getMenuElement(4).getPosY()+getMenuPosY()+getMenuElement(4).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+startY,
			CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		}
		
		// The frame is drawn after the flag, so it sits on top of it, and outside the try, so it
		// appears whether the real flag or the fallback was drawn.
		ImageManager.getImage(Images.flag_rect).draw(spriteBatch, 
		getMenuElement(4).getPosX()+getMenuElement(4).getTextPos()/2-CFG.CIV_FLAG_WIDTH/2+startX, 
		getMenuElement(4).getPosY()+getMenuPosY()+getMenuElement(4).getHeight()/2-CFG.CIV_FLAG_HEIGHT/2+startY);
		super.endClip(spriteBatch, startX, startY, viewActive);
	}
	
	@Override
	protected final void onBackPressed(){
		// No separate save step is needed, because actionElement already wrote every change into
		// the condition.
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
		CFG.menuManager.setBackAnimation(true);
	}
	
	@Override
	protected void updateLanguage(){
		getMenuElement(0).setText(CFG.langManager.get("Save"));
		getMenuElement(1).setText(CFG.langManager.get("AND"));
		getMenuElement(2).setText(CFG.langManager.get("NOT"));
		getMenuElement(3).setText(CFG.langManager.get("OR"));
		try{
			// A civilization ID above 0 shows "Civilization: <name>". An ID of 0 or below shows
			// the prompt instead, and so does an ID that getCiv rejects with
			// IndexOutOfBoundsException.
			getMenuElement(4).setText(
					CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID() > 0 
					? CFG.langManager.get("Civilization")+": "+CFG.game.getCiv(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getCivID()).getCivName()
					: CFG.langManager.get("SelectCivilization"));
		}catch(IndexOutOfBoundsException e){
			getMenuElement(4).setText(CFG.langManager.get("SelectCivilization"));
		}
		
		getMenuElement(5).setText(CFG.langManager.get("SelectProvinces")+": "+CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size());
		// The text ends with ": " because getDrawText appends the slider's number and "%" after
		// it.
		getMenuElement(6).setText(CFG.langManager.get("PercentageOfProvinces")+": ");
		getTitle().setText(CFG.langManager.get("OccupiedProvinces"));
	}
}

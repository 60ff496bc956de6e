/*
 * Edits one condition of the scenario event trigger that is open in the editor. The condition is
 * found through CFG.eventsManager.iCreateEvent_EditTriggerID and iCreateEvent_EditConditionID on
 * every read and write, so both indices must point at an existing condition while this menu is
 * built, drawn or clicked. actionElement writes each change straight into that condition. The
 * buttons' colour and checkbox overrides read the condition back on every draw, and updateLanguage
 * fills in the labels, including the province count. Both the Save element and back return to the
 * trigger view.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Menu_CreateScenario_Events_Cond_Neutral extends SliderMenu {
	
	protected Menu_CreateScenario_Events_Cond_Neutral(){
		final List<MenuElement> lmenu = new ArrayList<MenuElement>();
		
		// The first four elements share one row at posY, and the AND, NOT and OR buttons split the
		// screen width into thirds.
		int posY = CFG.PADDING;
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		lmenu.add(new Button_Menu_LR_Line(null, -1, 0, posY, CFG.GAME_WIDTH/3, CFG.BUTTON_HEIGHT, true) {
			@Override
			protected Color getColor(boolean isChecked){
				// Checked on every draw, so the highlighted button always matches the condition's
				// current conditionType, including right after actionElement changes it.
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
		// This button starts at 2*(GAME_WIDTH/3) and is GAME_WIDTH - 2*(GAME_WIDTH/3)
		// wide, so it takes any rounding remainder. For example, with width 1000 the buttons are
		// 333, 333 and 334 wide, and the last ends exactly at 1000.
		lmenu.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH/3*2, posY, CFG.GAME_WIDTH-CFG.GAME_WIDTH/3*2, CFG.BUTTON_HEIGHT, true){
		@Override
			protected Color getColor(boolean isChecked){
				if(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType==Event_Type.OR)
					return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
				return super.getColor(isChecked);
			}
		});
		
		// The step uses the height of the last row button plus padding, so the province button
		// sits one row below the AND/NOT/OR row.
		posY += lmenu.get(lmenu.size()-1).getHeight()+CFG.PADDING;
		lmenu.add(new Button_Menu(null, (int)(50*CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
		
		posY += lmenu.get(lmenu.size()-1).getHeight()+CFG.PADDING;
		// The constructor argument only sets the initial tick. getCheckboxState recomputes it from
		// the value each time, so the box follows the toggle in case 5 without rebuilding the
		// menu. A value of 0 shows as ticked.
		lmenu.add(new Button_Menu(null, (int)(50*CFG.GUI_SCALE), 0, posY, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true, 
				(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue()==0)){
			
			@Override
			protected boolean getCheckboxState(){
				return (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue()==0);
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
				// The toast shows the localized label of the button just pressed.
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
			case 4:
				// The shared selection is cleared and then refilled with the condition's stored
				// provinces, so the selection view opens showing the current list rather than
				// leftovers from an earlier selection.
				CFG.game.getSelectedProvinces().clearSelectedProvinces();
				for(int i=0;i<CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size();i++)
					CFG.game.getSelectedProvinces().addProvince(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().get(i));
				
				// The action mode has to be set before the view switch, so the province selection
				// view knows which kind of selection is in progress.
				CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_PROVINCES_NEUTRAL;
				CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
				break;
			case 5:
				// Flips the value: 0 becomes 1, and any other value (1, or for example 2) becomes
				// 0.
				CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).setValue(
						CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue()==0 ? 1:0);
				break;
		}
	}
	
	@Override
	protected void draw(final SpriteBatch spriteBatch, final int startX, final int startY, final boolean viewActive) {
		// Drawing is wrapped in a clip so that scrolled elements stay inside the menu area.
		super.beginClip(spriteBatch, startX, startY, viewActive);
		super.drawMenu(spriteBatch, startX, startY, viewActive);
		super.endClip(spriteBatch, startX, startY, viewActive);
	}
	
	@Override
	protected final void onBackPressed(){
		CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
		CFG.menuManager.setBackAnimation(true);
	}
	
	@Override
	protected void updateLanguage(){
		getMenuElement(0).setText(CFG.langManager.get("Save"));
		getMenuElement(1).setText(CFG.langManager.get("AND"));
		getMenuElement(2).setText(CFG.langManager.get("NOT"));
		getMenuElement(3).setText(CFG.langManager.get("OR"));
		// The count is read only when labels are refreshed, so it reflects the province list as of
		// the last updateLanguage call.
		getMenuElement(4).setText(CFG.langManager.get("SelectProvinces")+": "+CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size());
		getMenuElement(5).setText(CFG.langManager.get("NeutralProvince"));
		getTitle().setText(CFG.langManager.get("NeutralProvince"));
	}
}

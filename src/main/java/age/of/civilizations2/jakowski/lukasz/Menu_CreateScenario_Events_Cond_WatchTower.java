/*
 * Builds the scenario-editor screen for one watch tower condition of an event trigger, and edits
 * that condition in place. Every read and write goes through CFG.eventsManager, using
 * iCreateEvent_EditTriggerID and iCreateEvent_EditConditionID, so both must point to an existing
 * condition before the menu is built and while it is shown. The buttons write directly into the
 * condition object, and button colours and checkbox state are read back from it live. Picking
 * provinces hands control to a separate selection view. Going back returns to the trigger view.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Menu_CreateScenario_Events_Cond_WatchTower extends SliderMenu {

    protected Menu_CreateScenario_Events_Cond_WatchTower() {
        super();

        List<MenuElement> lElements = new ArrayList<>();

        // Rows are stacked from the top: each later row starts at the previous element's height
        // plus PADDING below the one before it.
        int y = CFG.PADDING;
        // The actionElement switch uses list order as element ids, and index 0 here calls
        // onBackPressed, so inserting elements shifts every case.
        lElements.add(new Button_Menu_LR_Line(null, -1, 0, y, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));
        // The three logic buttons split one row into thirds. Each getColor override reads the
        // current conditionType on every draw, so the active mode stays highlighted without extra
        // bookkeeping.
        lElements.add(new Button_Menu_LR_Line(null, -1, 0, y, CFG.GAME_WIDTH / 3, CFG.BUTTON_HEIGHT, true) {

            @Override
            protected Color getColor(boolean bChecked) {
                if (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType == Event_Type.AND) {
                    return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
                }
                return super.getColor(bChecked);
            }
        });
        lElements.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH / 3, y, CFG.GAME_WIDTH / 3, CFG.BUTTON_HEIGHT, true) {

            @Override
            protected Color getColor(boolean bChecked) {
                if (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType == Event_Type.NOT) {
                    return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
                }
                return super.getColor(bChecked);
            }
        });
        // The last third takes the width left over after two integer thirds, so rounding never
        // leaves a gap. For GAME_WIDTH 1000 this gives widths 333, 333 and 334, with this button
        // starting at x 666.
        lElements.add(new Button_Menu_LR_Line(null, -1, CFG.GAME_WIDTH / 3 * 2, y, CFG.GAME_WIDTH - CFG.GAME_WIDTH / 3 * 2, CFG.BUTTON_HEIGHT, true) {

            @Override
            protected Color getColor(boolean bChecked) {
                if (CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).conditionType == Event_Type.OR) {
                    return CFG.COLOR_TEXT_MODIFIER_POSITIVE;
                }
                return super.getColor(bChecked);
            }
        });

        //NEW LINE
        y += lElements.get(lElements.size() - 1).getHeight() + CFG.PADDING;
        lElements.add(new Button_Menu(null, (int) (CFG.GUI_SCALE * 50f), 0, y, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true));

        //NEW LINE
        y += lElements.get(lElements.size() - 1).getHeight() + CFG.PADDING;
        // The constructor argument only sets the initial checkbox state. getCheckboxState below
        // re-derives it from the condition value each time, so it follows later toggles.
        lElements.add(new Button_Menu(null, (int) (CFG.GUI_SCALE * 50f), 0, y, CFG.GAME_WIDTH, CFG.BUTTON_HEIGHT, true, CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue() == 0) {
            @Override
            protected boolean getCheckboxState() {
                return CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue() == 0;
            }
        });

        //NEW LINE
        y += lElements.get(lElements.size() - 1).getHeight() + CFG.PADDING;

        // The title strip is three quarters of a button tall, and the scrollable menu fills the
        // rest of the screen height below it.
        super.initMenuWithBackButton(new SliderMenuTitle(null, CFG.BUTTON_HEIGHT * 3 / 4, false, false), 0, CFG.BUTTON_HEIGHT * 3 / 4, CFG.GAME_WIDTH, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 3 / 4, lElements);

        // Called after initMenuWithBackButton so that getMenuElement can resolve every index when
        // the labels are set.
        updateLanguage();
    }

    @Override
    protected final void actionElement(int position) {
        switch (position) {
            case 0: //BACK
                onBackPressed();
                return;
            case 1:
                // Cases 1 to 3 overwrite the condition's conditionType and show the button's own
                // label as a toast, so the toast text follows the current language.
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
            case 4:
                // The global selection is cleared first so the selection view starts from exactly
                // this condition's provinces, not from leftovers of an earlier selection.
                CFG.game.getSelectedProvinces().clearSelectedProvinces();
                for (int i = 0; i < CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size(); i++) {
                    CFG.game.getSelectedProvinces().addProvince(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().get(i));
                }
                // Sets the selection mode before switching views, so the selection view knows
                // which kind of list it is editing.
                CFG.eventsManager.eSelectCivAction = Event_SelectCivAction.SELECT_PROVINCES_WATCHTOWER;
                CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_SELECT_PROVINCES);
                break;
            case 5:
                // Toggles between 0 and 1: a value of 0 becomes 1, and any other value, including
                // values other than 1, becomes 0. The checkbox shows checked when the value is 0.
                CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).setValue(CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getValue() == 0 ? 1 : 0);
                break;
        }
    }

    @Override
    protected void draw(SpriteBatch spriteBatch, int startX, int startY, boolean viewActive) {
        // Drawing is wrapped between beginClip and endClip so that scrolled content is cut to the
        // menu's bounds. The calls must stay in this order.
        super.beginClip(spriteBatch, startX, startY, viewActive);
        super.drawMenu(spriteBatch, startX, startY, viewActive);
        super.endClip(spriteBatch, startX, startY, viewActive);
    }

    @Override
    protected final void onBackPressed() {
        // Edits were already written into the condition, so leaving only switches the view back,
        // with the reverse animation flag set.
        CFG.menuManager.setViewID(Menu.eCREATE_SCENARIO_EVENTS_TRIGGER);
        CFG.menuManager.setBackAnimation(true);

    }

    @Override
    protected void updateLanguage() {
        getMenuElement(0).setText(CFG.langManager.get("Save"));
        getMenuElement(1).setText(CFG.langManager.get("AND"));
        getMenuElement(2).setText(CFG.langManager.get("NOT"));
        getMenuElement(3).setText(CFG.langManager.get("OR"));
        // The label shows the condition's province count at the moment this method runs. It is not
        // updated when the list changes unless this method is called again.
        getMenuElement(4).setText(CFG.langManager.get("SelectProvinces") + ": " + CFG.eventsManager.lCreateScenario_Event.getTrigger(CFG.eventsManager.iCreateEvent_EditTriggerID).lConditions.get(CFG.eventsManager.iCreateEvent_EditConditionID).getProvinces().size());
        getMenuElement(5).setText(CFG.langManager.get("Built"));
        getTitle().setText(CFG.langManager.get("WatchTower"));

    }
}

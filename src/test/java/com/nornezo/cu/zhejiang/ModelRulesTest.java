/*
 * Plain JUnit checks of model rules, with no Android setup. CollectDO and PlayHistoryDO classify
 * their type text the same way, LiveProgramDO sorts by begin date and then by begin time, and
 * ListAmuseDO takes the asset name from its title or else its name.
 */
package com.nornezo.cu.zhejiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornezo.cu.zhejiang.model.CollectDO;
import com.nornezo.cu.zhejiang.model.ListAmuseDO;
import com.nornezo.cu.zhejiang.model.LiveProgramDO;
import com.nornezo.cu.zhejiang.model.PlayHistoryDO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ModelRulesTest {

    @Test
    public void collectAndHistoryKindsFollowTheTextAndNumericCodes() {
        CollectDO collect = new CollectDO();
        PlayHistoryDO history = new PlayHistoryDO();
        // Each kind is accepted both in its text form and as a numeric code, and a value of one
        // kind must not also match another.
        for (String type : new String[]{"电视剧", "2"}) {
            collect.type = type;
            history.type = type;
            assertTrue(collect.isSeries() && history.isSeries());
            assertFalse(collect.isVariety() || history.isVariety() || history.isLive());
        }
        for (String type : new String[]{"电视专栏档", "4"}) {
            collect.type = type;
            history.type = type;
            assertTrue(collect.isVariety() && history.isVariety());
            assertFalse(collect.isSeries() || history.isSeries());
        }
        // Only PlayHistoryDO has a live kind, so CollectDO is not asked about it.
        history.type = "直播";
        assertTrue(history.isLive());
        collect.type = null;
        // A null type must give false for every kind instead of throwing.
        history.type = null;
        assertFalse(collect.isSeries() || collect.isVariety());
        assertFalse(history.isSeries() || history.isVariety() || history.isLive());
    }

    private static LiveProgramDO program(String date, String time) {
        LiveProgramDO program = new LiveProgramDO();
        program.beginDateString = date;
        program.beginTimeString = time;
        return program;
    }

    @Test
    public void liveProgramsOrderByDateThenTimeAndNullComesAfter() {
        // Dates are compared first, so nextDay sorts last even though its time 0000 is the
        // smallest. Within one date the time decides, so 0930 comes before 2100.
        LiveProgramDO early = program("20261215", "0930");
        LiveProgramDO later = program("20261215", "2100");
        LiveProgramDO nextDay = program("20261216", "0000");
        List<LiveProgramDO> programs = new ArrayList<>(Arrays.asList(nextDay, later, early));

        Collections.sort(programs);

        assertEquals(Arrays.asList(early, later, nextDay), programs);
        // A program compared with null sorts before it.
        assertTrue(early.compareTo(null) < 0);
    }

    @Test
    public void assetItemTakesTheTitleOrElseTheName() {
        ListAmuseDO amuse = new ListAmuseDO();
        amuse.name = "名称";
        amuse.title = "标题";
        assertEquals("标题", amuse.changeToAssetItem().getName());

        // An empty title counts as absent, so the name is used.
        amuse.title = "";
        assertEquals("名称", amuse.changeToAssetItem().getName());
    }
}

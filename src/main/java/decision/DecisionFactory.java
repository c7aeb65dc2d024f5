/*
 * Builds the two records produced when a feature flag is evaluated: a Decision carrying the user
 * context, flag and rule keys and the parsed event tags, and a DecisionEvent with ids, keys and
 * decision metadata. Both start from a UserContext built the same way from user id, attributes and
 * project config. createDecisionEvent returns null unless the decision qualifies, so callers must
 * check for null.
 */
package decision;

import com.optimizely.ab.bucketing.FeatureDecision;
import com.optimizely.ab.config.Experiment;
import com.optimizely.ab.config.ProjectConfig;
import com.optimizely.ab.config.Variation;
import com.optimizely.ab.event.internal.payload.DecisionMetadata;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tags.EventTagValues;

public class DecisionFactory {

    private static final Logger log = LoggerFactory.getLogger(DecisionFactory.class);

    /**
     * Tags go in twice: raw via setTags, and split by EventTagValues into event tags and event
     * metrics.
     */
    public static Decision createDecision(ProjectConfig projectConfig,
                                          String userId,
                                          String flagKey,
                                          String ruleKey,
                                          Map<String, ?> attributes,
                                          Map<String, ?> tags) {
        UserContext userContext = new UserContext.Builder()
                .setUserId(userId)
                .setAttributes(attributes)
                .setProjectConfig(projectConfig)
                .build();

        return new Decision.Builder()
                .setUserContext(userContext)
                .setFlagKey(flagKey)
                .setRuleKey(ruleKey)
                .setEventTags(EventTagValues.getEventTags(tags))
                .setEventMetrics(EventTagValues.getEventMetrics(tags))
                .setTags(tags)
                .build();
    }

    public static DecisionEvent createDecisionEvent(
            ProjectConfig projectConfig,
            Experiment experiment,
            Variation variation,
            String userId,
            Map<String, ?> attributes,
            String flagKey,
            String ruleType,
            boolean enabled) {

        // Non-rollout decisions with a variation always produce an event; everything else only when flag decisions are sent
        if ((!FeatureDecision.DecisionSource.ROLLOUT.toString().equals(ruleType) &&
                variation != null) ||
                projectConfig.getSendFlagDecisions()) {
            // With no variation, an event is sent only because getSendFlagDecisions is true, and
            // it carries empty strings for variation key, variation id and rule key and null for
            // layer and experiment id.
            String variationKey = "";
            String variationId = "";
            String layerId = null;
            String experimentId = null;
            String ruleKey = "";

            if (variation != null) {
                variationKey = variation.getKey();
                variationId = variation.getId();
                // When a variation exists but the experiment is null, layer and experiment ids
                // become empty strings instead of null and ruleKey keeps its empty default; with
                // experiment e1 they take e1's layer id, id and key.
                layerId = (experiment != null) ? experiment.getLayerId() : "";
                experimentId = (experiment != null) ? experiment.getId() : "";
                ruleKey = (experiment != null) ? experiment.getKey() : ruleKey;
            }

            UserContext userContext = new UserContext.Builder()
                    .setUserId(userId)
                    .setAttributes(attributes)
                    .setProjectConfig(projectConfig)
                    .build();

            DecisionMetadata decisionMetadata = new DecisionMetadata.Builder()
                    .setFlagKey(flagKey)
                    .setRuleKey(ruleKey)
                    .setRuleType(ruleType)
                    .setVariationKey(variationKey)
                    .setEnabled(enabled)
                    .build();

            return new DecisionEvent.Builder()
                    .setUserContext(userContext)
                    .setLayerId(layerId)
                    .setExperimentId(experimentId)
                    .setRuleKey(ruleKey)
                    .setVariationId(variationId)
                    .setVariationKey(variationKey)
                    .setDecisionMetadata(decisionMetadata)
                    .build();
        }

        // Reached, for example, when ruleType equals ROLLOUT's string form and
        // getSendFlagDecisions is false, or when the variation is null and getSendFlagDecisions is
        // false.
        return null;
    }
}

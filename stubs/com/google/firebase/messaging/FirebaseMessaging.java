// Stand-in for Firebase Cloud Messaging, a push service that is not run here: subscribeToTopic
// would subscribe on a push host that this machine cannot reach, so the topic is only kept.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Firebase's version returns a Task; this one returns nothing.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}

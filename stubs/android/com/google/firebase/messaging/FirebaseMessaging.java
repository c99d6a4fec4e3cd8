package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (a push service whose servers can't
 * be reached here): it keeps the set of subscribed topics on the device.
 */
public final class FirebaseMessaging {
  private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

  private FirebaseMessaging() {}

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /** Fails for a missing or malformed topic name. */
  public Task<Void> subscribeToTopic(String topic) {
    if (!valid(topic)) {
      return new Task<>(null, new IllegalArgumentException("Invalid topic name: " + topic));
    }
    topics.add(topic);
    return new Task<>(null, null);
  }

  public Task<Void> unsubscribeFromTopic(String topic) {
    if (!valid(topic)) {
      return new Task<>(null, new IllegalArgumentException("Invalid topic name: " + topic));
    }
    topics.remove(topic);
    return new Task<>(null, null);
  }

  /** Stand-in only: the topics subscribed now. */
  public Set<String> getTopics() {
    synchronized (topics) {
      return new LinkedHashSet<>(topics);
    }
  }

  private static boolean valid(String topic) {
    return topic != null && TOPIC.matcher(topic).matches();
  }
}

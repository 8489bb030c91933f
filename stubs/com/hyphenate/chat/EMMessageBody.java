// Stand-in for the Hyphenate IM SDK's EMMessageBody (outside code that no registry serves):
// the content of a message: a text, or a video or voice file.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

/*
 * Holds one user's answer to one question, along with the user id and a numeric question id. The
 * no-argument constructor leaves the strings null and question_id at zero, and toString prints all
 * four fields.
 */
package evritor.brainzard_braintraining.Model;

public class Feedback {
    public String question;
    public String answer;
    public String userID;
    public int question_id;

    public Feedback() {}

    public Feedback(String question, String answer, String userID, int question_id) {
        this.question = question;
        this.answer = answer;
        this.userID = userID;
        this.question_id = question_id;
    }

    @Override
    public String toString() {
        return "QuestionID: " + question_id + ", question: " + question + ", answer: " + answer + ", userID: " + userID;
    }
}
